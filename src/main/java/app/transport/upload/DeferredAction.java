/*
 * Holds two references and an int under a kind tag, and serves as either a synchronization-guard
 * critical section or an ExoPlayer listener-set event. Kind 0 asks the uploader's scheduler for a
 * later upload with the attempt number raised by one. Kind 1 reports a position discontinuity to a
 * Player.Listener, and kind 2 reports a media item transition to an AnalyticsListener. execute
 * does not read kind, so it fits only instances from the kind 0 constructor.
 */
package app.transport.upload;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class DeferredAction implements SynchronizationGuard.CriticalSection, ListenerSet.Event {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Holds the upload attempt for kind 0, and for kinds 1 and 2 the int passed on to the
     * listener.
     */
    public final int attempt;

    @Override
    public Object execute(){
        Uploader uploader = (Uploader) first;
        TransportContext event = (TransportContext) second;
        // Example: attempt 2 schedules attempt 3. UploadRunnable runs this inside the guard when
        // no network is connected.
        uploader.scheduler.scheduleUpload(event, attempt + 1);
        return null;
    }

    public DeferredAction(Uploader uploader, TransportContext event,int attempt) {
        this.kind = 0;
        this.first = uploader;
        this.second = event;
        this.attempt = attempt;
    }


    /**
     * Any kind other than 1, including 2, takes the media item branch.
     */
    @Override
    public void invoke(Object arg) {
        switch (this.kind) {
            case 1: {
                Player.PositionInfo oldPosition = (Player.PositionInfo) this.first;
                Player.PositionInfo newPosition = (Player.PositionInfo) this.second;
                Player.Listener listener = (Player.Listener) arg;
                // Calls the reason-only overload first and then the overload with both positions,
                // so a listener that implements either one receives the event.
                listener.onPositionDiscontinuity(this.attempt);
                listener.onPositionDiscontinuity(oldPosition, newPosition, this.attempt);
                return;
            }
            default: {
                AnalyticsListener.EventTime eventInfo = (AnalyticsListener.EventTime) this.first;
                MediaItem mediaEntry = (MediaItem) this.second;
                ((AnalyticsListener) arg).onMediaItemTransition(eventInfo, mediaEntry, this.attempt);
                return;
            }
        }
    }


    public DeferredAction(AnalyticsListener.EventTime eventInfo, MediaItem mediaEntry, int value) {
        this.kind = 2;
        this.first = eventInfo;
        this.second = mediaEntry;
        this.attempt = value;
    }

    /**
     * The reason comes first here, but last in the kind 2 constructor.
     */
    public DeferredAction(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
        this.kind = 1;
        this.attempt = reason;
        this.first = oldPosition;
        this.second = newPosition;
    }
}
