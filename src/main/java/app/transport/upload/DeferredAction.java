package app.transport.upload;

import analytics.PlaybackListener;

import events.ListenerSet;

import player.MediaEntry;
import player.Player;

import runtime.TransportContext;

import sync.SyncGuard;

/**
 * One class for several callbacks. kind 0 is an upload reschedule, 1 a discontinuity, 2 a media
 * entry change. kind decides how first, second and attempt are read.
 */
public final class DeferredAction implements SyncGuard.CriticalSection, ListenerSet.Event {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int attempt;

    @Override
    public Object execute(){
        Uploader uploader = (Uploader) first;
        TransportContext event = (TransportContext) second;
        uploader.scheduler.scheduleUpload(event, attempt + 1);
        return null;
    }

    public DeferredAction(Uploader uploader, TransportContext event,int attempt) {
        this.kind = 0;
        this.first = uploader;
        this.second = event;
        this.attempt = attempt;
    }


    @Override
    public void invoke(Object arg) {
        // Any kind but 1 falls to default and casts first to EventInfo, so only kind 1 or 2 may
        // reach here. Kind 1 calls the reason-only overload before the one with positions.
        switch (this.kind) {
            case 1: {
                Player.Position oldPosition = (Player.Position) this.first;
                Player.Position newPosition = (Player.Position) this.second;
                Player.Listener listener = (Player.Listener) arg;
                listener.onDiscontinuity(this.attempt);
                listener.onDiscontinuity(oldPosition, newPosition, this.attempt);
                return;
            }
            default: {
                PlaybackListener.EventInfo eventInfo = (PlaybackListener.EventInfo) this.first;
                MediaEntry mediaEntry = (MediaEntry) this.second;
                ((PlaybackListener) arg).onMediaEntryChanged();
                return;
            }
        }
    }


    public DeferredAction(PlaybackListener.EventInfo eventInfo, MediaEntry mediaEntry, int value) {
        this.kind = 2;
        this.first = eventInfo;
        this.second = mediaEntry;
        this.attempt = value;
    }

    public DeferredAction(int reason, Player.Position oldPosition, Player.Position newPosition) {
        this.kind = 1;
        // For kind 1, attempt holds the discontinuity reason.
        this.attempt = reason;
        this.first = oldPosition;
        this.second = newPosition;
    }
}
