/*
 * Handles a WebView download request for the reward video flow. The URL, headers and size are
 * ignored, and control goes to the activity.
 */
package ad.activity.callbacks;

import android.webkit.DownloadListener;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

public class RewardVideoDownloadListener implements DownloadListener {
    public final TTBaseVideoActivity activity;

    public RewardVideoDownloadListener(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The handler under n.d is optional. When it is null, only activity.e() runs.
        if (activity.n.d != null) {
            activity.n.d.handleDownload();
        }
        activity.e();
    }
}
