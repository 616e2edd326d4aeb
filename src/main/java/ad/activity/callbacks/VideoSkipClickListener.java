/*
 * Skip button handler for the video landing page. It reports a detail_skip event, with play data
 * when available, and then finishes the activity.
 */
package ad.activity.callbacks;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

import java.util.Map;

import player.BaseVideoController;

public class VideoSkipClickListener implements View.OnClickListener {
    public final TTVideoLandingPageActivity activity;

    public VideoSkipClickListener(TTVideoLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When m is null no event is sent, but the activity still finishes.
        if (activity.m != null) {
            Map<String, Object> jsonObject = null;
            // The controller is cast to BaseVideoController to read playProgress, so it must be of
            // that type.
            if (activity.m.getNativeVideoController() != null) {
                jsonObject = com.bytedance.sdk.openadsdk.l.b_2.h(activity.I,
                        activity.m.getNativeVideoController().h(),
                        ((BaseVideoController) activity.m.getNativeVideoController()).playProgress);
            }
            com.bytedance.sdk.openadsdk.c.e_2.e(activity, activity.I, "embeded_ad", "detail_skip",
                    TTVideoLandingPageActivity.d(activity), TTVideoLandingPageActivity.e(activity), jsonObject);
        }
        activity.finish();
    }
}
