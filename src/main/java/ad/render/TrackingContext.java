/*
 * Bundles the tracker, slot key, render tag and ad info that BackupRenderTask and the report tasks
 * read, all set once by the constructor.
 */
package ad.render;

import ad.event.RenderTracker;
import model.AdInfo;
import rendering.RenderContext;

/**
 * 打点及上报相关信息
 */
public class TrackingContext implements RenderContext {
    public RenderTracker adModel;

    public String slotKey;
    public String renderTag;

    public AdInfo adSlot;

    public TrackingContext(RenderTracker adModel, String slotKey, AdInfo adSlot, String renderTag) {
        this.adModel = adModel;
        this.slotKey = slotKey;
        this.renderTag = renderTag;
        this.adSlot = adSlot;
    }
}
