/*
 * Implements RewardBackdrop.Callback with no overrides. It only holds the base video activity.
 */
package ad.activity.callbacks;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import reward.RewardBackdrop;

public class RewardBackdropCallback implements RewardBackdrop.Callback {
    public final TTBaseVideoActivity activity;

    public RewardBackdropCallback(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

}
