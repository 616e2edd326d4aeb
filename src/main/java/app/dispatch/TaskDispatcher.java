/*
 * Bundles many small callbacks into one class: each instance holds a target object and a kind code
 * fixed by the constructor overload, and each interface method casts the target to the type it
 * needs before acting on it. Which method an instance can serve depends on how it was built; a
 * banner click expects a BannerBinder target and a DRM error dispatch expects an Exception target,
 * and any other pairing fails with a ClassCastException. Only apply, c, execute and then read
 * kind; the other callbacks ignore it and cast the target directly. UI callbacks navigate, play
 * songs, toggle selections and start network requests, while the rest forward to player listeners,
 * a cursor, a latch, a codec check or a metrics store.
 */
package app.dispatch;

import app.apicall.LiveDataViewModel;
import app.apicall.SubmitFirebaseTokenContinuation;
import app.home.BannerBinder;
import app.karaoke.callbacks.CloseDialogAction;
import app.karaoke.callbacks.DeleteSongAction;
import ui.adapter.LyricsBgAdapter;
import app.player.PlaylistPlayer;
import app.player.SongPlayController;
import app.playlist.callback.AddSongResultHandler;
import app.playlist.callback.CoverImageSaveTarget;
import app.playlist.callback.HideLoadingAction;
import app.playlist.callback.MarkSongAddedAction;
import app.playlist.callback.UploadFileAction;
import app.ui.listeners.MusicAlertDialog;
import navigation.CollectionUtils;
import listeners.Analytics;
import listeners.ToastUtil;
import ui.playmenu.PlaylistSelectAdapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.RequestHolder;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;

import app.player.PlaySource;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.gms.tasks.Task;
import com.solsazo.tygsmusic.MusicApp;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.HomeDataInfo;
import com.solsazo.tygsmusic.logic.bean.PlaylistInfo;
import com.solsazo.tygsmusic.logic.bean.SongInfo;
import com.solsazo.tygsmusic.logic.bean.UserPlaylistInfo;
import com.solsazo.tygsmusic.logic.bean.db.KaraokeSongDB;
import com.solsazo.tygsmusic.logic.service.MediaPlayService;
import com.solsazo.tygsmusic.logic.vm.NetViewModel;
import com.solsazo.tygsmusic.ui.MainActivity;
import com.solsazo.tygsmusic.ui.home.PlatePlaylistFragment;
import com.solsazo.tygsmusic.ui.karaoke.KaraokeActivity;
import com.solsazo.tygsmusic.ui.karaoke.KaraokeSaveFragment;
import com.solsazo.tygsmusic.ui.play.PlayCountdownChooseDialogFragment;
import com.solsazo.tygsmusic.ui.play.PlayLyricsBgDialogFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistAddDialogFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistAddSongFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailEditFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailFragment;
import com.youth.banner.listener.OnBannerListener;

import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;


import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.bumptech.glide.Glide;

import com.bumptech.glide.RequestBuilder;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

/**
 * Implements several unrelated listener interfaces so one instance type can be handed to the
 * player library, the task APIs, list adapters, the banner and the activity-result API; the
 * constructor used determines which of these roles an instance can actually fill.
 */
public final class TaskDispatcher implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, Consumer,
        com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection,
        com.google.android.gms.tasks.OnCompleteListener<String>, com.chad.library.adapter.base.listener.OnItemClickListener, com.google.android.gms.tasks.Continuation,
        com.chad.library.adapter.base.listener.OnItemChildClickListener, OnBannerListener,
        androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

    /**
     * Object every callback casts to its own expected type; it is final and set once per
     * constructor, so the constructor choice and the callback invoked must agree.
     */
    public final Object target;
    /**
     * Code set by the constructor overload and read by apply, c, execute and then to pick a
     * branch; for example 22 selects the plate-playlist click handling in c, and 1 selects the
     * metrics load in execute.
     */
    public final int kind;

    @Override
    public void OnBannerClick(Object data, int position) {
        // Target must be a BannerBinder, and data must be a HomeDataInfo.Banner whose params
        // string holds JSON for the type the banner announces.
        BannerBinder this$0 = (BannerBinder) this.target;
        HomeDataInfo.Banner bannerBean = (HomeDataInfo.Banner) data;
        int bannerType = bannerBean.getBannerType();
        PlaylistInfo playlistInfo = null;
        SongInfo songInfo = null;
        // Type 1 parses params as a PlaylistInfo and opens its detail page; type 2 parses a
        // SongInfo and hands it to the player; any other banner type does nothing.
        switch (bannerType) {
            case 1:
                com.google.gson.Gson gson = new com.google.gson.Gson();
                playlistInfo = gson.fromJson(bannerBean.getParams(), PlaylistInfo.class);
                PlaylistDetailFragment.navigateToDetail(this$0.fragment.requireActivity(), playlistInfo.getPlaylistId());
                break;
            case 2:
                com.google.gson.Gson nGson = new com.google.gson.Gson();
                songInfo = nGson.fromJson(bannerBean.getParams(), SongInfo.class);
                SongPlayController player;
                // The player is looked up only when the first PlaySource constant is MUSIC_TYB;
                // otherwise player stays null and the song is not queued, though the update below
                // is still posted.
                switch (PlaySource.values()[0] == PlaySource.MUSIC_TYB ? 1 : -1) {
                    case 1:
                        MediaPlayService service = MusicApp.mediaPlayService;
                        // When MusicApp holds no service, player stays null and the song is
                        // skipped without an error.
                        if (service == null) {
                            player = null;
                        } else {
                            player = service.player;
                        }
                        break;
                    default:
                        player = null;
                        break;
                }
                if (player != null) {
                    SongInfo[] songs = new SongInfo[1];
                    songs[0] = songInfo;
                    // Hands the player a mutable list holding only this song, with start index 0.
                    player.setPlaylist(kotlin.collections.CollectionsKt.mutableListOf(songs), 0);
                }
                // The view model is scoped to the hosting activity, so this lookup returns the
                // same instance as other activity-scoped lookups in that activity; postValue makes
                // posting the null update legal from any thread.
                LiveDataViewModel viewModel = new ViewModelProvider(this$0.fragment.requireActivity()).get(LiveDataViewModel.class);
                viewModel.updateLiveData.postValue(null);
                break;
        }
    }

    @Override
    public void accept(Object listener) {
        // Used as a listener-set event: target is the DRM error, and each listener passed in must
        // be a DRM EventDispatcher, which receives it through drmSessionManagerError.
        Exception this$0 = (Exception) this.target;
        com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher eventListener = (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) listener;

        eventListener.drmSessionManagerError(this$0);
    }

    /**
     * Groups cursor rows into target, a map from the long in column 0 to a set of (column 1,
     * column 2) string pairs, and returns null. Example: rows (7,a,x), (7,b,y), (9,c,z) give
     * {7=[a=x, b=y], 9=[c=z]}.
     */
    public Object apply(Object input) {
        try {
            switch (kind) {
                // This is the only branch, so every kind runs the same grouping.
                default: {
                    Map metadataById = (Map) this.target;
                    Cursor cursor = (Cursor) input;
                    // Reading starts at the cursor's current position and runs to the end; an
                    // empty cursor leaves the map unchanged, and the cursor is not closed here.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // The long id is autoboxed as the key; a set is created the first time an
                        // id appears and reused afterwards, so duplicate pairs for one id collapse
                        // into one entry.
                        Set set = (Set) metadataById.get(id);
                        if (set == null) {
                            set = new HashSet<>();
                            metadataById.put(id, set);
                        }
                        set.add(new java.util.AbstractMap.SimpleEntry<>(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions leave unwrapped, so the caller sees the original throwable type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult result) {
        b(result);
    }


    /**
     * Handles an image picked for a playlist cover: resolves the returned Uri to a local File,
     * rejects an unresolved or oversized file with a toast, then has Glide load the Uri at 200x200
     * and hand it to CoverImageSaveTarget with a random .jpg name and the upload and hide-loading
     * actions. Target must be a PlaylistDetailEditFragment.
     */
    public void b(Object input) {
        try {
            PlaylistDetailEditFragment this$0 = (PlaylistDetailEditFragment) this.target;
            androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) input;
            Intent data = result.getData();
            Uri uri;
            // A result without an Intent or without a data Uri ends the method silently; no toast
            // is shown in that case.
            if (data == null) {
                uri = null;
            } else {
                uri = data.getData();
            }
            if (uri != null) {
                Context context = this$0.requireContext();
                String scheme = uri.getScheme();
                File file = null;
                if (scheme != null) {
                    // Switches on the scheme's hash code and confirms with equals, so only the
                    // exact schemes "file" and "content" can produce a File; any other scheme, or
                    // a null one, leaves file null and leads to the load-failure toast.
                    switch (scheme.hashCode()) {
                        case 3143036:
                            if (scheme.equals("file")) {
                                if (!"file".equals(uri.getScheme())) {
                                    throw new IllegalArgumentException("Uri lacks 'file' scheme: " + uri);
                                }
                                // A file Uri with no path throws IllegalArgumentException, which
                                // leaves the method through sneakyThrow instead of producing a
                                // toast.
                                String path = uri.getPath();
                                if (path == null) {
                                    throw new IllegalArgumentException("Uri path is null: " + uri);
                                }
                                file = new File(path);
                            }
                            break;
                        case 951530617:
                            if (scheme.equals("content")) {
                                try {
                                    // Asks the provider for both the _data path column and the
                                    // display name; which one is used depends on the API level
                                    // checked below.
                                    String[] dataNameProjection = {"_data", "_display_name"};
                                    // try-with-resources closes the cursor even when copying
                                    // fails; a null cursor or a result with no rows leaves file
                                    // null.
                                    try (Cursor cursor = context.getContentResolver().query(uri, dataNameProjection, null, null, null)) {
                                        if (cursor != null && cursor.moveToFirst()) {
                                            // Below API 29 the _data column is taken as a direct
                                            // file path; from 29 on, the content is copied into
                                            // the external cache directory and that copy is used
                                            // instead.
                                            if (Build.VERSION.SDK_INT < 29) {
                                                file = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                                            } else {
                                                InputStream inputStream = context.getContentResolver().openInputStream(uri);
                                                String file_name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                                                if (file_name != null) {
                                                    // Keeps only the last path segment of the display
                                                    // name, so separators in it do not add directories
                                                    // to the cache path.
                                                    file_name = new File(file_name).getName();
                                                }
                                                if (inputStream != null) {
                                                    try (InputStream ins = inputStream) {
                                                        // Named "new" plus the display name; a null display
                                                        // name yields "newnull" through string
                                                        // concatenation.
                                                        File cacheFile = new File(context.getExternalCacheDir(), "new" + file_name);
                                                        file = cacheFile;
                                                        // An older copy with the same name is deleted first,
                                                        // so the stream is written into a fresh empty file.
                                                        if (cacheFile.exists()) {
                                                            cacheFile.delete();
                                                        }

                                                        cacheFile.createNewFile();
                                                        try (FileOutputStream fos = new FileOutputStream(cacheFile)) {
                                                            byte[] buffer = new byte[8192];
                                                            // Copies in 8 KiB chunks until read returns -1; a
                                                            // zero-length read keeps the loop going without
                                                            // writing anything.
                                                            for (int read = ins.read(buffer); read >= 0; read = ins.read(buffer)) {
                                                                fos.write(buffer, 0, read);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception exception) {
                                    // Any failure while querying or copying is printed and turns
                                    // into the load-failure toast rather than propagating.
                                    exception.printStackTrace();
                                    file = null;
                                }
                            }
                            break;
                    }
                }

                if (file == null) {
                    String message = this$0.getString(R.string.file_not_load);
                    ToastUtil.show(message);
                } else if (file.length() < 1073741824L) {
                    // showDialog(false) runs before the asynchronous load starts; the
                    // HideLoadingAction built from the same fragment is handed to the image target
                    // together with the upload action.
                    this$0.showDialog(false);
                    UploadFileAction uploadFileAction = new UploadFileAction(this$0);
                    HideLoadingAction hideLoadingAction = new HideLoadingAction(this$0);
                    // A fresh random UUID per pick, giving names like "<uuid>.jpg", so successive
                    // covers get distinct file names.
                    String string = UUID.randomUUID().toString() + ".jpg";
                    // Glide.with(this$0) ties the request to the fragment's lifecycle, and
                    // override scales the image to 200x200 before it reaches the target.
                    RequestBuilder h = Glide.with(this$0).asDrawable()
                            .load(uri).override(200, 200);
                    h.into(new CoverImageSaveTarget(string, uploadFileAction, hideLoadingAction));
                } else {
                    String stringFile = this$0.getString(R.string.file_size_big);
                    ToastUtil.show(stringFile);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        c(adapter, view, position);
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        c(adapter, view, position);
    }

    /**
     * Shared by item clicks and item-child clicks, so branches filter on the clicked view's id
     * where it matters, and position indexes the adapter's data list. Kinds not listed fall to the
     * default branch, which requires a PlaylistAddSongFragment target.
     */
    public void c(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (this.kind) {
            case 22: {
                PlatePlaylistFragment plateFragment = (PlatePlaylistFragment) this.target;
                PlaylistInfo item = plateFragment.getAdapter().getData().get(position);
                // Only a click on the root view opens the playlist; the id travels to the detail
                // screen in a Bundle under "playlistId" and is then logged.
                if (view.getId() == R.id.view_root) {
                    FragmentActivity context = plateFragment.requireActivity();
                    int playlistId = item.getPlaylistId();
                    Bundle bundle = new Bundle();
                    bundle.putInt("playlistId", playlistId);
                    CollectionUtils.navigate(context, R.id.action_to_playlistDetailFragment, bundle);
                    Analytics.logEvent("plate_play_list", item.getPlaylistId());
                }
                return;
            }
            case 24: {
                KaraokeSaveFragment fragment = (KaraokeSaveFragment) this.target;
                KaraokeSongDB karaokeSongDB = fragment.getSongAdapter().getData().get(position);
                int id = view.getId();
                // tv_delete asks for confirmation, view_root opens the karaoke screen for the
                // saved song, and any other view is ignored; each action logs its own event with
                // the video data id.
                if (id != R.id.tv_delete) {
                    if (id == R.id.view_root) {
                        KaraokeActivity.start(fragment.requireActivity(), karaokeSongDB.getSongInfo());
                        Analytics.logEvent("karaoke_save", karaokeSongDB.getVideo_data_id());
                    }
                } else {
                    MusicAlertDialog.Builder builder = new MusicAlertDialog.Builder(fragment.requireContext());
                    builder.setMessage(fragment.requireContext().getString(R.string.delete_ask));
                    String okString = fragment.requireContext().getString(R.string.dialog_ok);
                    builder.getOkText().setText(okString);
                    String cancelString = fragment.requireContext().getString(R.string.dialog_cancel);
                    builder.getCancelText().setText(cancelString);
                    // The ok listener carries the song and the fragment, while cancel uses the
                    // shared CloseDialogAction instance.
                    builder.setOkListener(new DeleteSongAction(karaokeSongDB, fragment));
                    builder.setCancelListener(CloseDialogAction.INSTANCE);
                    builder.create().show();
                    // Logged as soon as the dialog is shown, before the user answers it.
                    Analytics.logEvent("karaoke_delete", karaokeSongDB.getVideo_data_id());
                }
                return;
            }
            case 26: {
                PlayLyricsBgDialogFragment bgDialogFragment = (PlayLyricsBgDialogFragment) this.target;
                LyricsBgAdapter bgAdapter = bgDialogFragment.bgAdapter;
                // The selection is redrawn only when the adapter exists, but the listener call and
                // the log below run either way.
                if (bgAdapter != null) {
                    bgAdapter.setSelectedPosition(position);
                    bgAdapter.notifyDataSetChanged();
                }
                Function2 function2 = bgDialogFragment.bgSelectedListener;
                if (function2 != null) {
                    List list = bgDialogFragment.bgBigList;
                    // Passes the bgBigList entry at the same position plus TRUE; that list must be
                    // at least as long as the adapter's data, or get throws.
                    function2.invoke(list.get(position), Boolean.TRUE);
                }
                Analytics.logEvent("play_lyrics_bg", position);
                return;
            }
            case 27: {
                PlaylistAddDialogFragment selected = (PlaylistAddDialogFragment) this.target;
                UserPlaylistInfo.Playlist selectPlaylist = selected.getAdapter().getData().get(position);
                // Toggles the choose flag in place, so a second tap on the same row clears the
                // selection.
                selectPlaylist.setCustomIsChoose(!selectPlaylist.getCustomIsChoose());
                PlaylistSelectAdapter playlistAdapter = selected.getAdapter();
                // Shift by one when the adapter shows a header row.
                playlistAdapter.notifyItemChanged((playlistAdapter.hasHeaderLayout() ? 1 : 0) + position);
                return;
            }
            default: {
                PlaylistAddSongFragment songFragment = (PlaylistAddSongFragment) this.target;
                // Only the add button counts; the request is sent only when the song is not yet
                // marked added, but the analytics event is logged on every tap of that button.
                if (view.getId() == R.id.iv_add) {
                    SongInfo item = (SongInfo) songFragment.getAdapter().getData().get(position);
                    if (!item.isAddPlaylist()) {
                        RequestHolder request;
                        // A playlistId of -1 selects addSong; any other id sends the song with a
                        // one-element list holding that playlist id.
                        if (songFragment.playlistId == -1) {
                            request = songFragment.getNetViewModel().addSong(String.valueOf(item.getSongId()), item.getSongType());
                        } else {
                            request = songFragment.getNetViewModel()
                                    .addSongToPlaylists(String.valueOf(item.getSongId()), item.getSongType(),
                                            kotlin.collections.CollectionsKt.listOf(new Integer[]{songFragment.playlistId}));
                        }
                        MarkSongAddedAction callback = new MarkSongAddedAction(item, songFragment);
                        AddSongResultHandler handleCallback = new AddSongResultHandler(item, songFragment);
                        // Callbacks are attached to the returned holder after the request is
                        // created: MarkSongAddedAction for success and AddSongResultHandler for
                        // errors, both built with the same item and fragment.
                        request.onSuccess = callback;
                        request.onError = handleCallback;
                    }
                    Analytics.logEvent("playlist_add_song", item.getSongId());
                }
                return;
            }
        }
    }

    /**
     * Returns 1 when the codec info supports the target Format, 0 when it does not, and -1 when
     * the decoder query throws; target must be a Format and input a MediaCodecInfo.
     */
    public int e(Object input) {
        Format this$0 = (Format) this.target;
        MediaCodecInfo mimeType = (MediaCodecInfo) input;
        try {
            return mimeType.isFormatSupported(this$0) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException exception) {
            return -1;
        }
    }

    /**
     * Runs the Function0 target and discards its result.
     */
    public void f() {
        ((Function0) this.target).invoke();
    }

    @Override
    public Object execute() {
        // Kind 1 returns the metrics loaded from the ClientHealthMetricsStore target; every other
        // kind returns null without touching the target.
        switch (kind) {
            case 1:
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            default: {
                return null;
            }
        }
    }

    @Override
    public void invoke(Object listener, com.google.android.exoplayer2.util.FlagSet flags) {
        // Wraps the flags in Player.Events and passes them with the target Player to the given
        // listener's onEvents.
        Player this$0 = (Player) this.target;
        ((Player.Listener) listener).onEvents(this$0, new Player.Events(flags));
    }

    @Override
    public void invoke(Object listener) {
        // Delivers the target MediaMetadata to one Player.Listener through onMediaMetadataChanged.
        MediaMetadata this$0 = (MediaMetadata) this.target;
        ((Player.Listener) listener).onMediaMetadataChanged(this$0);
    }

    @Override
    public void onComplete(Task<String> task) {
        m(task);
    }

    /**
     * Target must be the MainActivity. On success with a non-null token, the token is submitted
     * through a coroutine launched in the NetViewModel's scope; a failed task or a null token
     * submits nothing.
     */
    public void m(Task task) {
        MainActivity this$0 = (MainActivity) this.target;
        if (!task.isSuccessful()) {
            task.getException();
        } else {
            String token = (String) task.getResult();
            if (token != null) {
                NetViewModel netViewModel = this$0.getNetViewModel();
                // The holder receives the launched job before it is passed to
                // RequestHolder.handleWithCallbacks, so it already refers to the running
                // coroutine.
                RequestHolder request = new RequestHolder(11);
                // Launched in the view model's scope with default start, so the submission follows
                // the view model's lifetime rather than the activity's.
                request.job = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(netViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitFirebaseTokenContinuation(request, null, netViewModel, token));
                RequestHolder.handleWithCallbacks(request, null, null, 2);
            }
        }
    }

    /**
     * Counts the CountDownLatch target down once per completed task and returns null, whether the
     * task succeeded or failed; every kind takes this branch.
     */
    @Override
    public Object then(Task task) {
        switch (this.kind) {
            default: {
                CountDownLatch latch = (CountDownLatch) this.target;
                latch.countDown();
                return null;
            }
        }
    }

    /**
     * Each constructor sets kind from the static type of its argument, so overload resolution at
     * the call site decides the code; passing an Exception gives kind 8, for example.
     */
    public TaskDispatcher(SQLiteDatabase target) {
        this.kind = 4;
        this.target = target;
    }

    public TaskDispatcher(Format target) {
        this.kind = 10;
        this.target = target;
    }

    public TaskDispatcher(MediaMetadata target) {
        this.kind = 6;
        this.target = target;
    }

    public TaskDispatcher(Player target) {
        this.kind = 7;
        this.target = target;
    }

    public TaskDispatcher(VideoFrameReleaseHelper target) {
        this.kind = 16;
        this.target = target;
    }

    public TaskDispatcher(Function0 target) {
        this.kind = 20;
        this.target = target;
    }

    public TaskDispatcher(BaseMediaSource target) {
        this.kind = 13;
        this.target = target;
    }

    /**
     * Chosen whenever the argument's static type is Object, even if its runtime type matches
     * another overload, so such instances get kind 12.
     */
    public TaskDispatcher(Object target) {
        this.kind = 12;
        this.target = target;
    }

    public TaskDispatcher(MainActivity target) {
        this.kind = 21;
        this.target = target;
    }

    public TaskDispatcher(PlatePlaylistFragment target) {
        this.kind = 22;
        this.target = target;
    }

    public TaskDispatcher(KaraokeSaveFragment target) {
        this.kind = 24;
        this.target = target;
    }

    public TaskDispatcher(PlayCountdownChooseDialogFragment target) {
        this.kind = 25;
        this.target = target;
    }

    public TaskDispatcher(PlayLyricsBgDialogFragment target) {
        this.kind = 26;
        this.target = target;
    }

    public TaskDispatcher(PlaylistAddDialogFragment target) {
        this.kind = 27;
        this.target = target;
    }

    public TaskDispatcher(PlaylistAddSongFragment target) {
        this.kind = 28;
        this.target = target;
    }

    public TaskDispatcher(PlaylistDetailEditFragment target) {
        this.kind = 29;
        this.target = target;
    }

    public TaskDispatcher(FlacStreamMetadata target) {
        this.kind = 9;
        this.target = target;
    }

    public TaskDispatcher(Exception target) {
        this.kind = 8;
        this.target = target;
    }

    public TaskDispatcher(Map target) {
        this.kind = 5;
        this.target = target;
    }

    public TaskDispatcher(CountDownLatch target) {
        this.kind = 19;
        this.target = target;
    }

    public TaskDispatcher(BannerBinder target) {
        this.kind = 23;
        this.target = target;
    }

    public TaskDispatcher(com.google.android.exoplayer2.decoder.SimpleDecoder target) {
        this.kind = 14;
        this.target = target;
    }

    public TaskDispatcher(com.google.android.exoplayer2.text.SubtitleDecoder target) {
        this.kind = 15;
        this.target = target;
    }

    public TaskDispatcher(com.google.android.datatransport.runtime.backends.TransportBackend target) {
        this.kind = 0;
        this.target = target;
    }

    public TaskDispatcher(com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer target) {
        this.kind = 2;
        this.target = target;
    }

    public TaskDispatcher(ClientHealthMetricsStore target) {
        this.kind = 1;
        this.target = target;
    }

    public TaskDispatcher(com.google.android.datatransport.runtime.scheduling.persistence.EventStore target) {
        this.kind = 3;
        this.target = target;
    }

    public TaskDispatcher(com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy target) {
        this.kind = 17;
        this.target = target;
    }

    /**
     * Converts a value to a sample number through the FlacStreamMetadata target; only instances
     * built from that type can use it.
     */
    public long d(long value) {
        return ((FlacStreamMetadata) target).getSampleNumber(value);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
