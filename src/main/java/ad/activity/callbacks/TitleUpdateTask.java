/*
 * Runnable that sets the given title on activity.i, skipping the update when that view is null or
 * the activity is finishing, so it does nothing if it runs after the page has started closing.
 */
package ad.activity.callbacks;

import com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity;

public class TitleUpdateTask implements Runnable {
    public final TTLandingPageActivity activity;
    public final String title;

    public TitleUpdateTask(TTLandingPageActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void run() {
        if (activity.i != null && !activity.isFinishing()) {
            activity.i.setText(title);
        }
    }
}
