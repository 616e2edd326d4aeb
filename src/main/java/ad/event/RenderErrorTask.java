/*
 * Builds a JSON object with the current time as "ts", the code as "code" and, only when message is
 * non-null, the text as "msg", each added through the tracker's putValue. It then stores the
 * object in the tracker's renderInfo under "render_error". ErrorPostTask always creates it with a
 * null message.
 */
package ad.event;

import org.json.JSONObject;

/**
 * <p>渲染失败事件上报任务
 */
public class RenderErrorTask implements Runnable {
    public final RenderTracker tracker;
    public final int code;
    public final String message;

    public RenderErrorTask(RenderTracker tracker, int code, String message) {
        this.tracker = tracker;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        long timestamp = System.currentTimeMillis();

        JSONObject extra = new JSONObject();
        tracker.putValue(extra, "ts", timestamp, true);
        tracker.putValue(extra, "code", code, true);

        if (message != null) {
            tracker.putValue(extra, "msg", message, true);
        }

        tracker.putValue(tracker.renderInfo, "render_error", extra, true);
    }
}
