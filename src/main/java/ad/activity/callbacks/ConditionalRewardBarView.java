/*
 * Sends clicks on a SlotRenderTop view back to the hosting TTBaseVideoActivity, but only clicks
 * that the inherited shouldDealClick check accepts.
 */
package ad.activity.callbacks;

import ad.click.ClickEvent;
import ad.model.AdInfo;
import ad.render.SlotRenderTop;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

public class ConditionalRewardBarView extends SlotRenderTop {

    public final TTBaseVideoActivity activity;

    public ConditionalRewardBarView(TTBaseVideoActivity activity, Context context, AdInfo adModel, String baseExtraStr, int type) {
        super(context, adModel, baseExtraStr, type);
        this.activity = activity;
    }

    @Override
    public void handleClick(View view, float downX, float downY, float upX, float upY,
            SparseArray<ClickEvent.Trigger> clickTriggerList, boolean isValid) {
        super.handleClick(view, downX, downY, upX, upY, clickTriggerList, isValid);
        // The superclass handler has already run by this point, so it still sees clicks that
        // shouldDealClick rejects; the check gates only the activity callback.
        boolean isDealClick = shouldDealClick(view, isValid);
        if (!isDealClick) {
            return;
        }
        activity.onRewardBarClick(view);
    }
}
