/*
 * Back button handler for the video landing page. It goes back in the embedded web view's history
 * when it can. Otherwise it either calls onBackPressed when f() is true, or reports a detail_back
 * event and finishes the activity.
 */
package ad.activity.callbacks;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

import java.util.Map;

import player.BaseVideoController;

public class VideoBackClickListener implements View.OnClickListener {
    public final TTVideoLandingPageActivity activity;

    public VideoBackClickListener(TTVideoLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when a is null.
        if (activity.a != null) {
            boolean canGoBack = false;
            // An exception from canGoBack is treated as having no history.
            try {
                canGoBack = activity.a.i.canGoBack();
            } catch (Exception ignored) {}

            if (canGoBack) {
                try {
                    activity.a.i.goBack();
                } catch (Exception ignored) {}
            } else if (activity.f()) {
                activity.onBackPressed();
            } else {
                // Play data is attached only when m and its controller both exist, and null is
                // sent otherwise. The controller is cast to BaseVideoController to read
                // playProgress.
                Map<String, Object> jsonObject = null;
                if (activity.m != null) {
                    if (activity.m.getNativeVideoController() != null) {
                        jsonObject = com.bytedance.sdk.openadsdk.l.b_2.h(activity.I,
                                activity.m.getNativeVideoController().h(),
                                ((BaseVideoController) activity.m.getNativeVideoController()).playProgress);
                    }
                }
                com.bytedance.sdk.openadsdk.c.e_2.e(activity, activity.I, "embeded_ad", "detail_back",
                        TTVideoLandingPageActivity.d(activity), TTVideoLandingPageActivity.e(activity), jsonObject);
                activity.finish();
            }
        }
    }

}
