/*
 * Builds a JSON object with the current time as "ts" and the webViewCache number as
 * "isWebViewCache". It then passes that object through the tracker's putValue to renderInfo under
 * "before_webview_request".
 */
package ad.event;

import org.json.JSONObject;

/**
 * <p>WebView 请求事件任务
 */
public class WebViewRequestTask implements Runnable {
    public final RenderTracker tracker;
    public final int webViewCache;

    public WebViewRequestTask(RenderTracker tracker, int webViewCache) {
        this.tracker = tracker;
        this.webViewCache = webViewCache;
    }

    @Override
    public void run() {
        long timestamp = System.currentTimeMillis();

        JSONObject extra = new JSONObject();
        tracker.putValue(extra, "ts", timestamp, true);
        tracker.putValue(extra, "isWebViewCache", webViewCache, true);

        tracker.putValue(tracker.renderInfo, "before_webview_request", extra, true);
    }
}
