/*
 * Runnable that sets the given text on the activity's U view. It does nothing when U is null or
 * the activity is finishing, so a late post has no effect.
 */
package ad.activity.callbacks;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

public class VideoTitleUpdateTask implements Runnable {
    public final TTVideoLandingPageActivity activity;
    public final String text;

    public VideoTitleUpdateTask(TTVideoLandingPageActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        if (activity.U != null) {
            if (!activity.isFinishing()) {
                activity.U.setText(this.text);
            }
        }
    }
}
