/*
 * Mirrors web page load progress onto the playable landing page activity after BaseWebChromeClient
 * has handled it. Nothing more happens once the activity is finishing. Otherwise the progress goes
 * to activity.Y.a and to the activity.k progress view.
 */
package ad.activity.callbacks;

import ad.playable.PlayableClient;
import ad.web.BaseWebChromeClient;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;

public class PlayableProgressChromeClient extends BaseWebChromeClient {
    public final TTPlayableLandingPageActivity activity;

    public PlayableProgressChromeClient(TTPlayableLandingPageActivity activity, com.bytedance.sdk.openadsdk.core.z_2 coreDelegate, PlayableClient playableClient) {
        super(coreDelegate, playableClient);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        if (activity.isFinishing()) {
            return;
        }
        try {
            // Any Throwable from this call is swallowed, so the progress view update below still
            // runs.
            activity.Y.a(progress);
        } catch (Throwable unused) {
        }
        if (activity.k != null) {
            // At 100 with the view shown, the view is hidden with 8 (View.GONE) and the static f
            // is called. Hiding it makes isShown false, so a later 100 only sets the progress
            // again.
            if (progress == 100 && activity.k.isShown()) {
                activity.k.setVisibility(8);
                TTPlayableLandingPageActivity.f(activity);
            } else {
                activity.k.setProgress(progress);
            }
        }
    }
}
