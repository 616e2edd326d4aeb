/*
 * Puts the current time under "ts" and passes the object to renderInfo under "webview_load_start".
 * The last putValue argument for that entry is false, where the other render tasks pass true.
 */
package ad.event;

import org.json.JSONObject;

/**
 * <p>WebView 开始加载事件上报任务
 */
public class WebViewLoadStartTask implements Runnable {
    public final RenderTracker tracker;

    public WebViewLoadStartTask(RenderTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        long timestamp = System.currentTimeMillis();

        JSONObject extra = new JSONObject();
        tracker.putValue(extra, "ts", timestamp, true);

        tracker.putValue(tracker.renderInfo, "webview_load_start", extra, false);

    }
}
