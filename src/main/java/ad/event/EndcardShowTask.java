/*
 * Builds a JSON object holding the current time under "ts" through the tracker's putValue. It then
 * passes that object to putValue against the tracker's renderInfo under the key
 * "native_endcard_show".
 */
package ad.event;

import org.json.JSONObject;

/**
 * <p>原生落地页(Endcard)展示事件上报任务
 */
public class EndcardShowTask implements Runnable {
    public final RenderTracker tracker;

    public EndcardShowTask(RenderTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        long timestamp = System.currentTimeMillis();

        JSONObject extra = new JSONObject();
        tracker.putValue(extra, "ts", timestamp, true);

        tracker.putValue(tracker.renderInfo, "native_endcard_show", extra, true);
    }
}
