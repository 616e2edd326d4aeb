package app.transport.upload;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.BaseAdapter;

import analytics.PlaybackListener;
import analytics.TimerHolder;

import app.dispatch.TaskDispatcher;
import app.home.PlateTwoProvider;
import app.home.SingerPlateProvider;

import binder.PlayMenuBinder;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.PlaylistInfo;
import com.solsazo.tygsmusic.logic.bean.SingerInfo;
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailFragment;
import com.solsazo.tygsmusic.ui.singer.SingerDetailFragment;

import data.Payload;

import events.EventFlags;
import events.ListenerSet;

import executors.ExecutorHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import listeners.Analytics;

import player.MediaInfo;
import player.Player;

import result.ResultCallback;

import runtime.Event;
import runtime.TransportContext;

import com.solsazo.tygsmusic.ui.singer.adapter.SingerUserSubscribeAdapter;

import store.EventDatabase;
import store.StoredEvent;
import store.StoredEventValue;

import sync.SyncGuard;

import threading.TaskExecutor;

import tracks.TrackParameters;

import transport.Encoding;
import transport.ScheduleCallback;

import util.CollectionUtils;

/**
 * One object per callback kind. kind picks the meaningful method and how first and second are
 * cast. 0 is execute, 1 is apply, 2 is onFinished, 3 to 6 are invoke, 7 is onSchedule, and 9 and
 * 10 are onItemClick. Any other pairing throws ClassCastException.
 */
public final class CallbackAdapter implements SyncGuard.CriticalSection, EventDatabase.Function, ListenerSet.FinishedEvent,
        ListenerSet.Event, ScheduleCallback, SwipeRefreshLayout.b_2, OnItemClickListener {
    public final int kind;
    public final Object first;
    public final Object second;


    public CallbackAdapter(Uploader uploader, TransportContext event) {
        this.kind = 0;
        this.first = uploader;
        this.second = event;
    }

    @Override
    public Object execute(){
        Uploader uploader = (Uploader) first;
        TransportContext event = (TransportContext) second;
        return uploader.eventStore.loadBatch(event);
    }

    public CallbackAdapter(EventDatabase eventDatabase, TransportContext transportContext) {
        this.kind = 1;
        this.first = eventDatabase;
        this.second = transportContext;
    }



    public CallbackAdapter(TimerHolder timerHolder, Player player) {
        this.kind = 2;
        this.first = timerHolder;
        this.second = player;
    }


    @Override
    public void onFinished(Object object, EventFlags flags) {
        TimerHolder timerHolder = (TimerHolder) this.first;
        Player player = (Player) this.second;
        PlaybackListener listener = (PlaybackListener) object;
        SparseArray<PlaybackListener.EventInfo> eventTimes = timerHolder.eventTimes;
        // Kind 2: every flag must have recorded event info, or requireNonNull throws
        // NullPointerException. Entries are appended in flag order.
        SparseArray<PlaybackListener.EventInfo> eventInfos = new SparseArray<>(flags.size());
        for (int i = 0; i < flags.size(); ++i) {
            int n = flags.get(i);
            PlaybackListener.EventInfo eventInfo = eventTimes.get(n);
            Objects.requireNonNull(eventInfo);
            eventInfos.append(n, eventInfo);
        }
        listener.onEvents();
    }

    public CallbackAdapter(PlaybackListener.EventInfo eventInfo, MediaInfo mediaInfo) {
        this.kind = 4;
        this.first = eventInfo;
        this.second = mediaInfo;
    }

    @Override
    public void invoke(Object object) {
        // Kinds 3, 4 and 5 are explicit. Default serves kind 6 and would fail the cast for
        // anything else.
        switch (kind) {
            case 3: {
                PlaybackListener.EventInfo eventInfo = (PlaybackListener.EventInfo) first;
                List items = (List) second;
                ((PlaybackListener) object).onItemsChanged();
                return;
            }
            case 4: {
                PlaybackListener.EventInfo eventInfo = (PlaybackListener.EventInfo) first;
                MediaInfo mediaInfo = (MediaInfo) second;
                ((PlaybackListener) object).onMediaInfoChanged();
                return;
            }
            case 5: {
                PlaybackListener.EventInfo eventInfo = (PlaybackListener.EventInfo) first;
                Player.Commands commands = (Player.Commands) second;
                ((PlaybackListener) object).onCommandsChanged();
                return;
            }
            default: {
                PlaybackListener.EventInfo eventInfo = (PlaybackListener.EventInfo) first;
                TrackParameters trackParameters = (TrackParameters) second;
                ((PlaybackListener) object).onTrackParametersChanged();
                return;
            }
        }
    }

    public CallbackAdapter(PlaybackListener.EventInfo eventInfo, Player.Commands commands) {
        this.kind = 5;
        this.first = eventInfo;
        this.second = commands;
    }

    public CallbackAdapter(PlaybackListener.EventInfo eventInfo, TrackParameters trackParameters) {
        this.kind = 6;
        this.first = eventInfo;
        this.second = trackParameters;
    }

    public CallbackAdapter(PlaybackListener.EventInfo eventInfo, List list) {
        this.kind = 3;
        this.first = eventInfo;
        this.second = list;
    }

    public CallbackAdapter(PlateTwoProvider.PlaylistCardAdapter playlistCardAdapter, PlateTwoProvider plateTwoProvider) {
        kind = 9;
        first = playlistCardAdapter;
        second = plateTwoProvider;
    }
    @Override
    public void onItemClick(BaseAdapter adapter, View view, int position) {
        // Kind 9 is a playlist card; any other kind is treated as a singer (kind 10). Only clicks
        // on view_root navigate and track; other child views are ignored. position must index into
        // the adapter's items.
        switch (kind) {
            case 9: {
                BaseAdapter itemAdapter = (PlateTwoProvider.PlaylistCardAdapter) first;
                PlateTwoProvider plateTwoProvider = (PlateTwoProvider) second;
                PlaylistInfo item = (PlaylistInfo) itemAdapter.items.get(position);
                if (view.getId() == R.id.view_root) {
                    CollectionUtils.navigate(plateTwoProvider.fragment.n0(), R.id.action_to_playlistDetailFragment,
                            PlaylistDetailFragment.createArguments(item.getPlaylistId()));
                    Analytics.track("plate_2_provider", item.getPlaylistId());
                }
                return;
            }
            default: {
                BaseAdapter singerAdapter = (SingerUserSubscribeAdapter) first;
                SingerPlateProvider singerPlateProvider = (SingerPlateProvider) second;
                SingerInfo singer = (SingerInfo) singerAdapter.items.get(position);
                if (view.getId() == R.id.view_root) {
                    CollectionUtils.navigate(singerPlateProvider.fragment.n0(), R.id.action_to_singerDetailFragment,
                            SingerDetailFragment.newArguments(singer.getSingerId()));
                    Analytics.track("singer_provider", singer.getSingerId());
                }
                return;
            }
        }
    }
    public CallbackAdapter(ResultCallback resultCallback, Payload payload) {
        this.kind = 7;
        this.first = resultCallback;
        this.second = payload;
    }
    @Override
    public void onSchedule(Exception exception) {
        ResultCallback storageFile = (ResultCallback) first;
        Payload playlistInfo2 = (Payload) second;
        TaskExecutor mainHandler = ExecutorHolder.main;
        // A null exception means success. Exactly one of onError and onSuccess is called.
        if (exception != null) {
            storageFile.onError(exception);
        } else {
            storageFile.onSuccess(playlistInfo2);

        }
    }
    public CallbackAdapter(SingerUserSubscribeAdapter singerAdapter, SingerPlateProvider singerPlateProvider) {
        this.kind = 10;
        this.first = singerAdapter;
        this.second = singerPlateProvider;
    }

    @Override
    public Object apply(Object o) {
        return apply((EventDatabase) this.first, (TransportContext) this.second, (SQLiteDatabase) o);
    }

    /**
     * Kind 1: loads up to loadBatchSize events of the context, then attaches their metadata.
     */
    private final List apply(EventDatabase eventDatabase, TransportContext transportContext, SQLiteDatabase db) {
        Encoding encoding = EventDatabase.DEFAULT_ENCODING;
        List arrayList = new ArrayList();
        Long l = eventDatabase.findContextId(db, transportContext);
        // An unknown context leaves the list empty.
        if (l != null) {
            // The batch size is passed as the query LIMIT.
            EventDatabase.withCursor(db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{l.toString()}, null, null, null, String.valueOf(eventDatabase.config.getLoadBatchSize())), new PlayMenuBinder(eventDatabase, arrayList, transportContext));
        }

        // Maps an event id to its set of metadata entries. The cursor callback fills it.
        Map identityHashMap = new HashMap();
        // Builds e.g. "event_id IN (3,7,9)". With no events it is "event_id IN ()", which SQLite
        // accepts and which matches no rows.
        StringBuilder sb = new StringBuilder("event_id IN (");

        int i;
        for(i = 0; i < arrayList.size(); ++i) {
            sb.append(((StoredEvent) arrayList.get(i)).getId());
            if (i < arrayList.size() - 1) {
                sb.append(',');
            }
        }

        sb.append(')');
        Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        EventDatabase.withCursor(cursor, new TaskDispatcher(identityHashMap));
        ListIterator listIterator = arrayList.listIterator();

        // Events with metadata are replaced in place by a rebuilt copy that carries it. Order is
        // kept, and events without metadata stay as loaded.
        while(listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            if (identityHashMap.containsKey(storedEvent.getId())) {
                Event.Builder builder = storedEvent.getEvent().toBuilder();
                for (EventDatabase.MetadataEntry entry : (Set<EventDatabase.MetadataEntry>) identityHashMap.get(storedEvent.getId())) {
                    builder.addMetadata(entry.key, entry.value);
                }

                long id = storedEvent.getId();
                TransportContext context = storedEvent.getContext();
                Event event = builder.build();
                listIterator.set(new StoredEventValue(id, context, event));
            }
        }

        return arrayList;
    }

}
