/*
 * When run, passes the application context from x_2.a(), the tracking context's ad info and slot
 * key, and the constructor's event tag to e_2.q.
 */
package ad.render;

import android.content.Context;

import task.NamedRunnable;

public class EventReportTask extends NamedRunnable {
    public final TrackingContext info;
    public final String eventTag;

    public EventReportTask(TrackingContext info, String name, String eventTag) {
        super(name);
        this.info = info;
        this.eventTag = eventTag;
    }

    @Override
    public void run() {
        Context context = com.bytedance.sdk.openadsdk.core.x_2.a();
        com.bytedance.sdk.openadsdk.c.e_2.q(context, info.adSlot, info.slotKey, eventTag, null);
    }

}
