/*
 * Builds a JSON entry through the tracker's putValue, with the current time as "ts" and the type
 * "native_enterForeground". It then hands the entry and the tracker's lifecycleEvents to the
 * static RenderTracker.addLifecycleEvent.
 */
package ad.event;

import org.json.JSONObject;

/**
 * <p>进前台事件上报任务
 */
public class EnterForegroundTask implements Runnable {
    public final RenderTracker tracker;

    public EnterForegroundTask(RenderTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        long timestamp = System.currentTimeMillis();
        JSONObject extra = new JSONObject();
        tracker.putValue(extra, "ts", timestamp, true);
        tracker.putValue(extra, "type", "native_enterForeground", true);
        RenderTracker.addLifecycleEvent(tracker, tracker.lifecycleEvents, extra);
    }
}
