/*
 * Handles a choice in the reward dislike dialog by reporting RewardActions.DISLIKE through f, at
 * most once.
 */
package ad.activity.callbacks;

import app.report.RewardActions;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardDislikeDialog;

public class RewardDislikeSelectListener implements RewardDislikeDialog.a_2 {
    public final TTBaseVideoActivity activity;

    public RewardDislikeSelectListener(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, FilterWord filterWord) {
        // T works as a one-shot guard and is set before the report. A null choice, or one that
        // opens second options, is ignored and leaves T unset.
        if (!activity.T.get()) {
            if (filterWord != null) {
                if (!filterWord.hasSecondOptions()) {
                    activity.T.set(true);
                    activity.f.a(RewardActions.DISLIKE);
                }
            }
        }
    }
}
