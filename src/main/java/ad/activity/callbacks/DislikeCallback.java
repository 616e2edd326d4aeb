/*
 * Closes the TTDelegateActivity when the dislike interaction ends with a selection or a cancel;
 * the position and value of a selection are ignored.
 */
package ad.activity.callbacks;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.activity.TTDelegateActivity;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final TTDelegateActivity activity;

    public DislikeCallback(TTDelegateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position, String value) {
        activity.finish();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }

    /**
     * Left empty, so the activity stays open after a refusal.
     */
    @Override
    public void onRefuse() {
    }
}
