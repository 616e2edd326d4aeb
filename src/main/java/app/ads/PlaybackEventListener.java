/*
 * Turns playback signals into two one-shot events. callback.onTriggered fires at most once,
 * guarded by started. The target's listeners get onAdEvent at most once, guarded by ended, on the
 * first triggered update. config.f chooses the source of the start event. When it is 1, onReady is
 * ignored and the first triggered update starts it. Otherwise onReady starts it.
 */
package app.ads;

import com.google.android.gms.internal.ads.ff_2;
import com.google.android.gms.internal.ads.gi_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PlaybackEventListener implements PlaybackListener, UpdateListener {
    public final gi_2 config;
    public final EventCallback callback;
    public final AdListenerCollection target;
    /**
     * compareAndSet lets only the first of several racing calls fire onTriggered, even though
     * onUpdate is not synchronized.
     */
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean ended = new AtomicBoolean();

    public PlaybackEventListener(gi_2 config, EventCallback callback, AdListenerCollection target) {
        this.config = config;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final synchronized void onReady() {
        // In mode 1 the start comes from onUpdate instead, so returning here stops a second path
        // from racing it.
        if (config.f == 1) {
            return;
        }
        if (started.compareAndSet(false, true)) {
            callback.onTriggered();
        }
    }

    @Override
    public final void onUpdate(StateUpdate update) {
        if (config.f == 1 && update.triggered) {
            if (started.compareAndSet(false, true)) {
                callback.onTriggered();
            }
        }
        // Runs in both modes. An update that is not triggered leaves ended false, so a later
        // triggered update can still notify.
        if (update.triggered && ended.compareAndSet(false, true)) {
            AdListenerCollection t = target;
            // Locks the collection itself while iterating, so listener changes made under the same
            // lock cannot interleave.
            synchronized (t) {
                t.forEachListener((ff_2<AdListener>) AdListener::onAdEvent);
            }
        }
    }
}
