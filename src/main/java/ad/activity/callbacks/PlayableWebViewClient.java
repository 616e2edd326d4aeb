/*
 * WebView client for the playable page's h5 content. It clears the activity's d flag on any
 * reported error and sends loading_h5_success when the page finishes, but only while d is still
 * true.
 */
package ad.activity.callbacks;

import android.content.Context;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;
import com.bytedance.sdk.openadsdk.core.z_2;

import ad.event.WebEventListener;
import web.BaseWebViewClient;

public class PlayableWebViewClient extends BaseWebViewClient {
    public final TTPlayableLandingPageActivity activity;

    public PlayableWebViewClient(TTPlayableLandingPageActivity activity, Context context, z_2 model, String gecko_id, WebEventListener eventListener) {
        super(context, model, gecko_id, null);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // An error on any request before the page finishes, including a subresource, suppresses
        // this event.
        if (activity.d) TTPlayableLandingPageActivity.d(activity, "loading_h5_success");
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Unlike the landing page client, every resource error and every HTTP error clears d, not
        // just main-frame failures or a matching URL.
        activity.d = false;

    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse error) {
        super.onReceivedHttpError(view, request, error);
        activity.d = false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.d = false;
    }
}
