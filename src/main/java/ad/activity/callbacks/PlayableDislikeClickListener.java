/*
 * Opens the dislike dialog for the playable page's ad, held in N, when the view is clicked.
 */
package ad.activity.callbacks;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;

import dislike.DislikeHandler;

public class PlayableDislikeClickListener implements View.OnClickListener {
    public final TTPlayableLandingPageActivity activity;

    public PlayableDislikeClickListener(TTPlayableLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.N != null) {
            if (!activity.isFinishing()) {
                // The DislikeHandler is created on the first click and reused afterward. Nothing
                // happens when N is null or the activity is finishing.
                if (activity.h == null) activity.h = new DislikeHandler(activity, activity.N);
                activity.h.showDislikeDialog();
            }
        }
    }
}
