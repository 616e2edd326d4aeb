/*
 * Bottom-slot counterpart of ConditionalRewardBarView. After the SlotRenderBottom click handling,
 * it forwards every click to the activity's onRewardBarClick without a shouldDealClick check, so
 * clicks with isValid false are forwarded too.
 */
package ad.activity.callbacks;

import ad.click.ClickEvent;
import ad.model.AdInfo;
import ad.render.SlotRenderBottom;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

public class RewardBarClickView extends SlotRenderBottom {

    public final TTBaseVideoActivity activity;

    public RewardBarClickView(TTBaseVideoActivity activity, Context context, AdInfo adModel, String baseExtraStr, int type) {
        super(context, adModel, baseExtraStr, type);
        this.activity = activity;
    }

    @Override
    public void handleClick(View view, float downX, float downY, float upX, float upY, SparseArray<ClickEvent.Trigger> clickTriggerList, boolean isValid) {
        super.handleClick(view, downX, downY, upX, upY, clickTriggerList, isValid);
        activity.onRewardBarClick(view);
    }
}
