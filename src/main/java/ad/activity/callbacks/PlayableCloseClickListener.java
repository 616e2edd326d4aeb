/*
 * Handles a close click on the playable landing page. It calls onClose on activity.W when that is
 * set, passes "playable_close" to the static d, then finishes the activity.
 */
package ad.activity.callbacks;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;

public class PlayableCloseClickListener implements View.OnClickListener {
    public final TTPlayableLandingPageActivity activity;

    public PlayableCloseClickListener(TTPlayableLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.W != null) {
            activity.W.onClose();
        }
        TTPlayableLandingPageActivity.d(activity, "playable_close");
        activity.finish();
    }
}
