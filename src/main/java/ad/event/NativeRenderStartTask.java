/*
 * Builds a JSON object with the current time under "ts" through the tracker's putValue. It then
 * passes that object to putValue against the tracker's renderInfo under the key
 * "native_render_start".
 */
package ad.event;

import org.json.JSONObject;

/**
 * <p>原生渲染开始事件上报任务
 */
public class NativeRenderStartTask implements Runnable {
    public final RenderTracker tracker;

    public NativeRenderStartTask(RenderTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        long timestamp = System.currentTimeMillis();
        JSONObject extra = new JSONObject();
        tracker.putValue(extra, "ts", timestamp, true);
        tracker.putValue(tracker.renderInfo, "native_render_start", extra, true);
    }
}
