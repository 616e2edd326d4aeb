/*
 * WebView client for the playable landing page. It reports page start, finish and errors to the
 * optional T object and tracks load success in the activity's c flag. The error callbacks below
 * can clear c, and onPageFinished reports success only while c is still true. An error before the
 * page finishes therefore suppresses the success report.
 */
package ad.activity.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;
import com.bytedance.sdk.openadsdk.core.z_2;

import ad.event.WebEventListener;
import playable.ResourceRequestTask;
import web.BaseWebViewClient;

public class LandingWebViewClient extends BaseWebViewClient {
    public final TTPlayableLandingPageActivity activity;

    public LandingWebViewClient(TTPlayableLandingPageActivity activity, Context context, z_2 model, String gecko_id, WebEventListener eventListener) {
        super(context, model, gecko_id, eventListener);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Once the activity is finishing, only the base class handling runs. No views are hidden
        // and no reports are sent.
        if (activity.isFinishing()) return;
        if (activity.T != null) {
            activity.T.onPageFinished(url);
        }
        // A failure in Y.b() is caught so that the loading view below can still be hidden.
        try {
            activity.Y.b();
        } catch (Throwable e) {
            // Silent
        }

        try {
            if (activity.k != null) {
                activity.k.setVisibility(View.GONE);
            }
            // Success steps run only while c is true. applet is inherited and may be null, in
            // which case only the V update is skipped.
            if (activity.c) {
                TTPlayableLandingPageActivity.f(activity);
                TTPlayableLandingPageActivity.d(activity, "py_loading_success");
                if (applet != null) {
                    applet.V = true;
                }
            }
        } catch (Throwable e) {
            // Silent
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        if (activity.T != null) {
            activity.T.onPageStarted(url);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // A null request is treated like a main-frame failure. Subresource errors leave c
        // unchanged.
        if (webResourceRequest == null || webResourceRequest.isForMainFrame()) {
            activity.c = false;
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse error) {
        // An HTTP error clears c only when the failing URL equals L exactly. Other resources leave
        // it unchanged.
        if (activity.L != null && request != null) {
            if (request.getUrl() != null) {
                if (activity.L.equals(request.getUrl().toString())) {
                    activity.c = false;
                }
            }
        }
        if (activity.T != null) {
            // A null request, URL or response here throws and is caught, so the status report is
            // skipped.
            try {
                activity.T.onHttpError(request.getUrl().toString(), error.getStatusCode());
            } catch (Throwable e) {
                // Silent
            }
        }
        super.onReceivedHttpError(view, request, error);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        try {
            if (activity.T != null) {
                // Each intercepted request posts a ResourceRequestTask to T's handler. The
                // response is whatever the base class returns.
                activity.T.handler.post(new ResourceRequestTask(activity.T));
            }
        } catch (Exception e) {
            // Silent
        }
        return super.shouldInterceptRequest(webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // This overload carries no request to inspect, so any error it reports clears c.
        super.onReceivedError(webView, errorCode, description, failingUrl);
        activity.c = false;
        if (activity.T != null) {
            activity.T.onReceivedError(errorCode, description, failingUrl);
        }
    }
}
