/*
 * Back button handler for the landing page that does nothing while activity.a is null. It goes
 * back in activity.a.i when that has history; otherwise it calls onBackPressed when activity.d()
 * is true, or finishes the activity.
 */
package ad.activity.callbacks;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity;

public class WebBackClickListener implements View.OnClickListener {
    public final TTLandingPageActivity activity;

    public WebBackClickListener(TTLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.a != null) {
            boolean webCanBack = false;
            try {
                // Exceptions here are swallowed and webCanBack stays false, so a failing canGoBack
                // falls through to the onBackPressed or finish path.
                webCanBack = activity.a.i.canGoBack();
            } catch (Exception unused) {
            }
            if (webCanBack) {
                try {
                    activity.a.i.goBack();
                } catch (Exception unused) {
                }
            } else if (activity.d()) {
                activity.onBackPressed();
            } else {
                activity.finish();
            }
        }
    }
}
