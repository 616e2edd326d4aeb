/*
 * Builds a JSON object with the current time under "ts" through the tracker's putValue. It then
 * passes that object to putValue against the tracker's renderInfo under the key
 * "webview_load_success".
 */
package ad.event;

import org.json.JSONObject;

/**
 * <p>WebView 加载成功事件上报任务
 */
public class WebViewLoadSuccessTask implements Runnable {
    public final RenderTracker tracker;

    public WebViewLoadSuccessTask(RenderTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        long timestamp = System.currentTimeMillis();

        JSONObject extra = new JSONObject();
        tracker.putValue(extra, "ts", timestamp, true);

        tracker.putValue(tracker.renderInfo, "webview_load_success", extra, true);
    }
}
