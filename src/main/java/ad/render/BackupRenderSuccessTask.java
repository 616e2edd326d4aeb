/*
 * Reports a successful backup render when run. It builds an event model named
 * "dynamic_backup_render_new" from the tracking context's slot key, render tag and report data.
 * That model is submitted through x_2.j().b only when StatsFilter does not filter it. Then, in
 * every case, it passes the ad info and slot key with "dynamic_backup_render" to e_2.q.
 */
package ad.render;

import android.content.Context;

import app.common.CommonUtils;
import model.AdInfo;
import stats.StatsFilter;
import task.NamedRunnable;

public class BackupRenderSuccessTask extends NamedRunnable {

    public final TrackingContext renderInfo;

    public BackupRenderSuccessTask(TrackingContext renderInfo, String name) {
        super(name);
        this.renderInfo = renderInfo;
    }

    @Override
    public void run() {
        final String slotKey = renderInfo.slotKey;
        final String renderTag = renderInfo.renderTag;
        final AdInfo adSlot = renderInfo.adSlot;

        com.bytedance.sdk.openadsdk.h.a.b_2 adEventModel = new com.bytedance.sdk.openadsdk.h.a.b_2<>();
        adEventModel.f = CommonUtils.getAdType(slotKey);
        adEventModel.b = renderTag;
        adEventModel.g = com.bytedance.sdk.openadsdk.l.b_2.E(adSlot.reportData);
        adEventModel.a = "dynamic_backup_render_new";
        if (!StatsFilter.getInstance().isFiltered(adEventModel)) {
            // The timestamp is in whole seconds since the epoch and is set only on events that
            // pass the filter.
            adEventModel.e = System.currentTimeMillis() / 1000;
            com.bytedance.sdk.openadsdk.core.x_2.j().b(adEventModel);
        }

        Context context = com.bytedance.sdk.openadsdk.core.x_2.a();
        com.bytedance.sdk.openadsdk.c.e_2.q(context, renderInfo.adSlot, renderInfo.slotKey, "dynamic_backup_render", null);
    }
}
