/*
 * Fans load lifecycle events out to every registered listener, each on its own handler through
 * MediaUtil.postOrRun. Each notify method builds one task per listener, and all of those tasks
 * share the same event objects. withMediaPeriod and withMediaPeriodUnlocked return copies that
 * keep the same listener list but carry a new window index and media period. A listener added
 * through any copy is therefore seen by all of them. With no listeners, every notify method posts
 * nothing.
 */
package app.ads;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaEventDispatcher {

    public MediaEventDispatcher(int variant) {
        // Any variant other than 1 becomes 0, so 5 and -1 both give 0. The dispatcher starts with
        // an empty list, window 0 and no media period.
        this(new CopyOnWriteArrayList<>(), /* windowIndex= */ 0, /* mediaPeriodId= */ null, variant != 1 ? 0 : 1);
    }

    /**
     * Copy-on-write, so a loop over it sees a snapshot and does not fail if listeners are added or
     * removed during a notify.
     */
    public final CopyOnWriteArrayList<ListenerAndHandler> listeners;
    public final int windowIndex;
    public final MediaPeriodKey mediaPeriodId;

    public MediaEventDispatcher(
            CopyOnWriteArrayList<ListenerAndHandler> listeners,
            int windowIndex,
            MediaPeriodKey mediaPeriodId,
            int variant) {
        // Both branches store the same three values, so variant does not change the resulting
        // fields.
        if (variant != 1) {
            this.listeners = listeners;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            return;
        }
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public MediaEventDispatcher withMediaPeriod(int windowIndex, MediaPeriodKey mediaPeriodId) {
        return new MediaEventDispatcher(listeners, windowIndex, mediaPeriodId, /* variant= */ 0);
    }

    public MediaEventDispatcher withMediaPeriodUnlocked(
            int windowIndex, MediaPeriodKey mediaPeriodId) {
        return new MediaEventDispatcher(
                listeners, windowIndex, mediaPeriodId, /* variant= */ 1);
    }

    public static final long usToMs(long timeUs) {
        long timeMs = TimeConversions.toMillis(timeUs);
        // The result is always what TimeConversions.toMillis returns; the value
        // -9223372036854775807 is simply passed through explicitly.
        return timeMs == -9223372036854775807L ? -9223372036854775807L : timeMs;
    }

    public void notifyLoadStarted(
            final LoadEventDetails loadEventInfo,
            final MediaLoadDetails mediaLoadData) {
        for (ListenerAndHandler eventDispatcherAndListener : listeners) {
            final MediaEventListener eventDispatcher = eventDispatcherAndListener.listener;
            // postOrRun gets each listener's own handler, so delivery follows that listener's
            // thread rather than the caller's.
            MediaUtil.postOrRun(
                    eventDispatcherAndListener.handler,
                    new LoadEventTask(this, eventDispatcher, loadEventInfo, mediaLoadData, 0));
        }
    }

    public void notifyLoadCompleted(
            final LoadEventDetails loadEventInfo,
            final MediaLoadDetails mediaLoadData) {
        for (ListenerAndHandler eventDispatcherAndListener : listeners) {
            final MediaEventListener eventDispatcher = eventDispatcherAndListener.listener;
            MediaUtil.postOrRun(
                    eventDispatcherAndListener.handler,
                    new LoadEventTask(this, eventDispatcher, loadEventInfo, mediaLoadData, 1));
        }
    }

    public void notifyLoadCanceled(
            final LoadEventDetails loadEventInfo,
            final MediaLoadDetails mediaLoadData) {
        for (ListenerAndHandler eventDispatcherAndListener : listeners) {
            final MediaEventListener eventDispatcher = eventDispatcherAndListener.listener;
            MediaUtil.postOrRun(
                    eventDispatcherAndListener.handler,
                    new LoadEventTask(this, eventDispatcher, loadEventInfo, mediaLoadData, 2));
        }
    }

    public void notifyLoadError(
            final LoadEventDetails loadEventInfo,
            final MediaLoadDetails mediaLoadData,
            final IOException error,
            final boolean wasCanceled) {
        for (ListenerAndHandler eventDispatcherAndListener : listeners) {
            final MediaEventListener eventDispatcher = eventDispatcherAndListener.listener;
            // Errors use a separate task type that also carries the IOException and whether the
            // load was canceled.
            MediaUtil.postOrRun(
                    eventDispatcherAndListener.handler,
                    new LoadErrorTask(
                            this,
                            eventDispatcher,
                            loadEventInfo,
                            mediaLoadData,
                            error,
                            wasCanceled));
        }
    }

    public void notifyUpstreamDiscarded(final MediaLoadDetails mediaLoadData) {
        for (ListenerAndHandler eventDispatcherAndListener : listeners) {
            final MediaEventListener eventDispatcher = eventDispatcherAndListener.listener;
            MediaUtil.postOrRun(
                    eventDispatcherAndListener.handler,
                    new UpstreamDiscardedTask(this, eventDispatcher, mediaLoadData));
        }
    }
}
