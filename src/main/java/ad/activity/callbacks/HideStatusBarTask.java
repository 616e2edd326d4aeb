/*
 * Hides the status bar background view inside the activity's decor view. If that view is absent,
 * findViewById returns null and the resulting exception is caught, leaving the window unchanged.
 */
package ad.activity.callbacks;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

public class HideStatusBarTask implements Runnable {
    public final TTBaseVideoActivity activity;

    public HideStatusBarTask(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            View rootView = activity.getWindow().getDecorView();
            View statusBar = rootView.findViewById(android.R.id.statusBarBackground);
            statusBar.setVisibility(View.GONE);
        } catch (Exception e) {
            // Silent
        }
    }
}
