/*
 * Stores the reward video activity, the dialog and two flags given at construction. It implements
 * RewardDialog.Listener without adding any methods.
 */
package ad.activity.callbacks;

import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;

import dialog.RewardDialog;

public class RewardVideoDialogListener implements RewardDialog.Listener {
    public final TTRewardVideoActivity activity;
    public final boolean closeEnabled;
    public final RewardDialog adListener;
    public final boolean finishOnSkip;

    public RewardVideoDialogListener(TTRewardVideoActivity activity, boolean b, RewardDialog listener, boolean b2) {
        this.activity = activity;
        this.closeEnabled = b;
        this.adListener = listener;
        this.finishOnSkip = b2;
    }
}
