/*
 * Packs two references and a kind tag into one object that can act as several callback types: a
 * synchronization-guard critical section, ExoPlayer listener-set events, a transport schedule
 * callback and a list item click listener. Each constructor fixes kind and the types held in first
 * and second, and each callback method casts them back to those types. A method must therefore be
 * called only on an instance built by a matching constructor. invoke(Object) and onItemClick
 * branch on kind, while execute, invoke(Object, FlagSet), onSchedule and apply do not read it.
 */
package app.transport.upload;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import app.home.PlateTwoProvider;
import app.home.SingerPlateProvider;


import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.PlaylistInfo;
import com.solsazo.tygsmusic.logic.bean.SingerInfo;
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailFragment;
import com.solsazo.tygsmusic.ui.singer.SingerDetailFragment;


import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import listeners.Analytics;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import com.solsazo.tygsmusic.ui.singer.adapter.SingerUserSubscribeAdapter;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;


import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import com.google.android.datatransport.TransportScheduleCallback;

import navigation.CollectionUtils;

public final class CallbackAdapter implements SynchronizationGuard.CriticalSection, ListenerSet.IterationFinishedEvent,
        ListenerSet.Event, TransportScheduleCallback, OnItemClickListener {
    /**
     * Set by the constructor to 0 (uploader batch load), 1 (event store batch), 2 (event timers),
     * 3 (cues), 4 (media metadata), 5 (available commands), 6 (track selection parameters), 7
     * (schedule result), 9 (playlist card click) or 10 (singer click).
     */
    public final int kind;
    /**
     * first and second hold the constructor arguments in order, typed as Object; their real types
     * depend on kind.
     */
    public final Object first;
    public final Object second;


    /**
     * Kind 0: execute loads the next batch for this context from the uploader's event store.
     */
    public CallbackAdapter(Uploader uploader, TransportContext event) {
        this.kind = 0;
        this.first = uploader;
        this.second = event;
    }

    /**
     * Casts first to Uploader and second to TransportContext, so it fits only kind 0.
     * Uploader.upload runs it inside the guard and iterates the returned batch.
     */
    @Override
    public Object execute(){
        Uploader uploader = (Uploader) first;
        TransportContext event = (TransportContext) second;
        return uploader.eventStore.loadBatch(event);
    }

    /**
     * Kind 1: apply loads a batch from this store for this context.
     */
    public CallbackAdapter(SQLiteEventStore eventDatabase, TransportContext transportContext) {
        this.kind = 1;
        this.first = eventDatabase;
        this.second = transportContext;
    }



    /**
     * Kind 2: first maps event flags to their recorded EventTime, and second is the player passed
     * to onEvents.
     */
    public CallbackAdapter(SparseArray<AnalyticsListener.EventTime> timerHolder, Player player) {
        this.kind = 2;
        this.first = timerHolder;
        this.second = player;
    }


    /**
     * Builds the Events argument by copying, for each flag in the set, the matching EventTime from
     * the holder, then delivers it with the player to the listener.
     */
    @Override
    public void invoke(Object object, FlagSet flags) {
        SparseArray<AnalyticsListener.EventTime> timerHolder = (SparseArray) this.first;
        Player player = (Player) this.second;
        AnalyticsListener listener = (AnalyticsListener) object;
        SparseArray<AnalyticsListener.EventTime> eventTimes = timerHolder;
        // Sized to the flag count because exactly one entry is appended per flag.
        SparseArray<AnalyticsListener.EventTime> eventInfos = new SparseArray<>(flags.size());
        for (int i = 0; i < flags.size(); ++i) {
            int n = flags.get(i);
            AnalyticsListener.EventTime eventInfo = eventTimes.get(n);
            // Every flag must have a recorded EventTime; a missing one throws NullPointerException
            // before onEvents is called. Example: flags {1, 5} copy holder entries 1 and 5 into
            // eventInfos.
            Objects.requireNonNull(eventInfo);
            eventInfos.append(n, eventInfo);
        }
        listener.onEvents(player, new AnalyticsListener.Events(flags, eventInfos));
    }

    /**
     * Kind 4: invoke(Object) reports a media metadata change.
     */
    public CallbackAdapter(AnalyticsListener.EventTime eventInfo, MediaMetadata mediaInfo) {
        this.kind = 4;
        this.first = eventInfo;
        this.second = mediaInfo;
    }

    /**
     * The argument must be an AnalyticsListener. Kinds 3, 4 and 5 have their own branches, and
     * every other kind falls through to the track selection branch.
     */
    @Override
    public void invoke(Object object) {
        switch (kind) {
            case 3: {
                AnalyticsListener.EventTime eventInfo = (AnalyticsListener.EventTime) first;
                List items = (List) second;
                ((AnalyticsListener) object).onCues(eventInfo, items);
                return;
            }
            case 4: {
                AnalyticsListener.EventTime eventInfo = (AnalyticsListener.EventTime) first;
                MediaMetadata mediaInfo = (MediaMetadata) second;
                ((AnalyticsListener) object).onMediaMetadataChanged(eventInfo, mediaInfo);
                return;
            }
            case 5: {
                AnalyticsListener.EventTime eventInfo = (AnalyticsListener.EventTime) first;
                Player.Commands commands = (Player.Commands) second;
                ((AnalyticsListener) object).onAvailableCommandsChanged(eventInfo, commands);
                return;
            }
            // Reached for kind 6, where second holds TrackSelectionParameters.
            default: {
                AnalyticsListener.EventTime eventInfo = (AnalyticsListener.EventTime) first;
                TrackSelectionParameters trackParameters = (TrackSelectionParameters) second;
                ((AnalyticsListener) object).onTrackSelectionParametersChanged(eventInfo, trackParameters);
                return;
            }
        }
    }

    /**
     * Kind 5: invoke(Object) reports a change in available commands.
     */
    public CallbackAdapter(AnalyticsListener.EventTime eventInfo, Player.Commands commands) {
        this.kind = 5;
        this.first = eventInfo;
        this.second = commands;
    }

    /**
     * Kind 6: invoke(Object) reports new track selection parameters through the default branch.
     */
    public CallbackAdapter(AnalyticsListener.EventTime eventInfo, TrackSelectionParameters trackParameters) {
        this.kind = 6;
        this.first = eventInfo;
        this.second = trackParameters;
    }

    /**
     * Kind 3: the list is passed unchanged to onCues.
     */
    public CallbackAdapter(AnalyticsListener.EventTime eventInfo, List list) {
        this.kind = 3;
        this.first = eventInfo;
        this.second = list;
    }

    /**
     * Kind 9: handles clicks on playlist cards, using the card adapter's data and the provider's
     * fragment.
     */
    public CallbackAdapter(PlateTwoProvider.PlaylistCardAdapter playlistCardAdapter, PlateTwoProvider plateTwoProvider) {
        kind = 9;
        first = playlistCardAdapter;
        second = plateTwoProvider;
    }
    /**
     * Kind 9 handles playlist cards, and every other kind is treated as the kind 10 singer list. A
     * click acts only when the clicked view is the item root.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (kind) {
            case 9: {
                BaseQuickAdapter itemAdapter = (PlateTwoProvider.PlaylistCardAdapter) first;
                PlateTwoProvider plateTwoProvider = (PlateTwoProvider) second;
                // position indexes the adapter's data list. The item is read before the view id
                // check, so an out-of-range position throws whichever view was clicked.
                PlaylistInfo item = (PlaylistInfo) itemAdapter.getData().get(position);
                if (view.getId() == R.id.view_root) {
                    // Passes the hosting activity, the playlist detail action id and arguments
                    // built from the playlist id to CollectionUtils.navigate, then tracks the id
                    // under plate_2_provider.
                    CollectionUtils.navigate(plateTwoProvider.fragment.requireActivity(), R.id.action_to_playlistDetailFragment,
                            PlaylistDetailFragment.Companion.createArguments(item.getPlaylistId()));
                    Analytics.track("plate_2_provider", item.getPlaylistId());
                }
                return;
            }
            // Follows the same flow for singers. first must be a SingerUserSubscribeAdapter and
            // second a SingerPlateProvider, as the kind 10 constructor stores them.
            default: {
                BaseQuickAdapter singerAdapter = (SingerUserSubscribeAdapter) first;
                SingerPlateProvider singerPlateProvider = (SingerPlateProvider) second;
                SingerInfo singer = (SingerInfo) singerAdapter.getData().get(position);
                if (view.getId() == R.id.view_root) {
                    CollectionUtils.navigate(singerPlateProvider.fragment.requireActivity(), R.id.action_to_singerDetailFragment,
                            SingerDetailFragment.Companion.newArguments(singer.getSingerId()));
                    Analytics.track("singer_provider", singer.getSingerId());
                }
                return;
            }
        }
    }
    /**
     * Kind 7: onSchedule completes the task source with the payload or with the scheduling error.
     */
    public CallbackAdapter(TaskCompletionSource resultCallback, Object payload) {
        this.kind = 7;
        this.first = resultCallback;
        this.second = payload;
    }
    @Override
    public void onSchedule(Exception exception) {
        TaskCompletionSource storageFile = (TaskCompletionSource) first;
        Object playlistInfo2 = second;
        // A null exception means success, and the payload becomes the task result. The trySet
        // calls do not throw if the task is already complete.
        if (exception != null) {
            storageFile.trySetException(exception);
        } else {
            storageFile.trySetResult(playlistInfo2);

        }
    }
    /**
     * Kind 10: the singer counterpart of kind 9, handled by the default branch of onItemClick.
     */
    public CallbackAdapter(SingerUserSubscribeAdapter singerAdapter, SingerPlateProvider singerPlateProvider) {
        this.kind = 10;
        this.first = singerAdapter;
        this.second = singerPlateProvider;
    }

    /**
     * Entry point for kind 1; o must be an SQLiteDatabase.
     */
    public Object apply(Object o) {
        return apply((SQLiteEventStore) this.first, (TransportContext) this.second, (SQLiteDatabase) o);
    }

    /**
     * Copies each persisted event from loadBatch into a new ArrayList in iteration order, so the
     * caller receives its own list.
     */
    private final List apply(SQLiteEventStore eventDatabase, TransportContext transportContext, SQLiteDatabase db) {
        List arrayList = new ArrayList();
        // The served store loads the batch with its metadata in one transaction.
        for (PersistedEvent storedEvent : eventDatabase.loadBatch(transportContext)) {
            arrayList.add(storedEvent);
        }
        return arrayList;
    }

}
