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
import app.util.CollectionUtils;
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
import androidx.fragment.app.l0_2;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import ba.b0_2;
import ba.i0_2;
import ba.w0_2;

import bc.g_2;
import bc.o_2;

import cf.a0_2;

import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.rtsp.i_2;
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

import ea.h_2;

import eb.z_2;

import f9.f_2;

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

import r3.e_2;

import r9.m_2;

import ta.p_2;

import x9.r_2;
import x9.w_2;

/**
 * One object serves many single-method callbacks. The constructor stores the receiver in target
 * and sets kind, and each callback casts target to the one type it expects. A method may only be
 * called on an instance built with the matching constructor, or the cast throws
 * ClassCastException. Where a method serves several kinds, it switches on kind to pick the cast.
 */
public final class TaskDispatcher implements y9.b_2.a_2, r_2.d_2, r_2.b_2, o_2.a_2, o_2.b_2, g_2, ha.a_2.d_2, p_2.g_2,
        z_2.a_2, com.google.android.exoplayer2.source.rtsp.c_2.a_2, i_2.c_2, h_2.a_2, cc.g_2.a_2.a_3,
        uf.a_2.a_3, com.google.android.gms.tasks.OnCompleteListener<String>, com.chad.library.adapter.base.listener.OnItemClickListener, nd.d_2,
        com.chad.library.adapter.base.listener.OnItemChildClickListener, OnBannerListener, f_2,
        androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

    public final Object target;
    public final int kind;

    @Override
    public void OnBannerClick(Object data, int position) {
        BannerBinder this$0 = (BannerBinder) this.target;
        HomeDataInfo.Banner bannerBean = (HomeDataInfo.Banner) data;
        int bannerType = bannerBean.getBannerType();
        PlaylistInfo playlistInfo = null;
        SongInfo songInfo = null;
        switch (bannerType) {
            case 1:
                dg.h_2 gson = new dg.h_2();
                playlistInfo = gson.b(bannerBean.getParams(), PlaylistInfo.class);
                PlaylistDetailFragment.open(this$0.fragment.n0(), playlistInfo.getPlaylistId());
                break;
            case 2:
                dg.h_2 nGson = new dg.h_2();
                songInfo = nGson.b(bannerBean.getParams(), SongInfo.class);
                SongPlayController player;
                switch (eh.h_2.a_2.$SwitchMap$eh$e_2[0]) {
                    case 1:
                        MediaPlayService service = MusicApp.mediaPlayService;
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
                // With no running player service, the song is not played, but the refresh below is
                // still posted.
                if (player != null) {
                    SongInfo[] songs = new SongInfo[1];
                    songs[0] = songInfo;
                    // The song is played as a one-item list starting at index 0.
                    player.setPlaylist(CollectionUtils.listOf(songs), 0);
                }
                LiveDataViewModel viewModel = new ViewModelProvider(this$0.fragment.n0()).get(LiveDataViewModel.class);
                viewModel.updateLiveData.postValue(null);
                break;
        }
    }

    @Override
    public void a(Object listener) {
        Exception this$0 = (Exception) this.target;
        ga.j_2.a_2 eventListener = (ga.j_2.a_2) listener;

        eventListener.e(this$0);
    }

    /**
     * Kind 0 sends one request and maps its outcome to a status code. Kind 5 groups cursor rows by
     * id. Both rethrow checked exceptions unchanged.
     */
    @Override
    public Object apply(Object input) {
        try {
            switch (kind) {
                case 0: {
                    d_2 backend = (d_2) this.target;
                    d_2.a_2 request = (d_2.a_2) input;
                    androidx.appcompat.widget.j_2.o("CctTransportBackend", "Making request to: %s", request.a);
                    HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30000 ms (30 s), while the read timeout
                    // comes from the backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.g);
                    connection.setDoOutput(true);
                    // Redirects are not followed here, so a 301, 302 or 307 comes back to the
                    // caller along with its Location URL.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The body is gzip-compressed as it is written, which matches the
                    // Content-Encoding header set above. Closing the gzip stream writes its
                    // trailer before the response is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        ((qf.d_2) backend.a).a(request.b, writer);
                    } catch (ConnectException | UnknownHostException e) {
                        androidx.appcompat.widget.j_2.t("CctTransportBackend");
                        return new d_2.b_2(500, null, 0L);
                    } catch (of.c_2 | IOException e) {
                        androidx.appcompat.widget.j_2.t("CctTransportBackend");
                        return new d_2.b_2(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    androidx.appcompat.widget.j_2.t("CctTransportBackend");
                    // These header reads discard their results, so removing them changes nothing
                    // that is returned.
                    connection.getHeaderField("Content-Type");
                    androidx.appcompat.widget.j_2.t("CctTransportBackend");
                    connection.getHeaderField("Content-Encoding");
                    androidx.appcompat.widget.j_2.t("CctTransportBackend");
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new d_2.b_2(responseCode, new URL(location), 0L);
                    }
                    // Any other non-200 code is returned as it is, with no redirect and a
                    // next-request time of 0.
                    if (responseCode != 200) {
                        return new d_2.b_2(responseCode, null, 0L);
                    }
                    // The response is decompressed only when the server says it is gzip. The
                    // request only asks for it.
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        long nextRequestMillis = ((m_2) r9.s_2.a(new BufferedReader(new InputStreamReader(stream)))).a;
                        return new d_2.b_2(responseCode, null, nextRequestMillis);
                    }
                }
                default: {
                    // Column 0 is the grouping id and columns 1 and 2 feed the set entry. The map
                    // is filled in place and null is returned. An empty cursor leaves the map
                    // unchanged.
                    Map metadataById = (Map) this.target;
                    Cursor cursor = (Cursor) input;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set set = (Set) metadataById.get(id);
                        if (set == null) {
                            set = new HashSet<>();
                            metadataById.put(id, set);
                        }
                        set.add(new r_2.c_2(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void b(Object input) {
        try {
            PlaylistDetailEditFragment this$0 = (PlaylistDetailEditFragment) this.target;
            androidx.activity.result.a_2 result = (androidx.activity.result.a_2) input;
            Intent data = result.b;
            Uri uri;
            if (data == null) {
                uri = null;
            } else {
                uri = data.getData();
            }
            if (uri != null) {
                Context context = this$0.o0();
                String scheme = uri.getScheme();
                File file = null;
                if (scheme != null) {
                    // This is a string switch: the hash picks the case, and equals guards against
                    // hash collisions.
                    switch (scheme.hashCode()) {
                        case 3143036:
                            if (scheme.equals("file")) {
                                if (!"file".equals(uri.getScheme())) {
                                    throw new IllegalArgumentException("Uri lacks 'file' scheme: " + uri);
                                }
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
                                    String[] dataNameProjection = {"_data", "_display_name"};
                                    try (Cursor cursor = context.getContentResolver().query(uri, dataNameProjection, null, null, null)) {
                                        if (cursor != null && cursor.moveToFirst()) {
                                            // Below API 29 the _data column gives a direct path.
                                            // From 29 on, the content is copied into the external
                                            // cache instead.
                                            if (Build.VERSION.SDK_INT < 29) {
                                                file = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                                            } else {
                                                InputStream inputStream = context.getContentResolver().openInputStream(uri);
                                                String file_name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                                                if (file_name != null) {
                                                    // Only the last path segment of the display name is
                                                    // kept, so the copy always lands directly in the
                                                    // cache directory.
                                                    file_name = new File(file_name).getName();
                                                }
                                                if (inputStream != null) {
                                                    try (InputStream ins = inputStream) {
                                                        File cacheFile = new File(context.getExternalCacheDir(), "new" + file_name);
                                                        file = cacheFile;
                                                        // Any earlier copy with the same name is replaced
                                                        // rather than appended to.
                                                        if (cacheFile.exists()) {
                                                            cacheFile.delete();
                                                        }

                                                        cacheFile.createNewFile();
                                                        FileOutputStream fos = new FileOutputStream(cacheFile);
                                                        byte[] buffer = new byte[8192];
                                                        for (int read = ins.read(buffer); read >= 0; read = ins.read(buffer)) {
                                                            fos.write(buffer, 0, read);
                                                        }

                                                        fos.close();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                    file = null;
                                }
                            }
                            break;
                    }
                }

                if (file == null) {
                    String message = this$0.H(R.string.file_not_load);
                    ToastUtil.show(message);
                } else if (file.length() < 1073741824L) {
                    this$0.showLoading(false);
                    UploadFileAction uploadFileAction = new UploadFileAction(this$0);
                    HideLoadingAction hideLoadingAction = new HideLoadingAction(this$0);
                    // Each save gets a fresh random name, so two picks never collide on the same
                    // file name.
                    String string = UUID.randomUUID().toString() + ".jpg";
                    com.bumptech.glide.h_2 h = (com.bumptech.glide.h_2) com.bumptech.glide.b_2.c(this$0.p()).e(this$0).i()
                            .E(uri).h(200, 200);
                    h.C(new CoverImageSaveTarget(string, uploadFileAction, hideLoadingAction), null, h, e_2.a);
                } else {
                    String stringFile = this$0.H(R.string.file_size_big);
                    ToastUtil.show(stringFile);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void c(v8.h_2 adapter, View view, int position) {
        switch (this.kind) {
            case 22: {
                PlatePlaylistFragment plateFragment = (PlatePlaylistFragment) this.target;
                PlaylistInfo item = plateFragment.playlistAdapter.a_5.get(position);
                // Only a tap on the row root opens the playlist.
                if (view.getId() == R.id.view_root) {
                    FragmentActivity context = plateFragment.n0();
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
                KaraokeSongDB karaokeSongDB = fragment.songAdapter.a_5.get(position);
                int id = view.getId();
                // The delete button asks for confirmation first. Only the OK action removes the
                // song, and closing the dialog does nothing more.
                if (id != R.id.tv_delete) {
                    if (id == R.id.view_root) {
                        KaraokeActivity.start(fragment.n0(), karaokeSongDB.getSongInfo());
                        Analytics.logEvent("karaoke_save", karaokeSongDB.getVideo_data_id());
                    }
                } else {
                    MusicAlertDialog.Builder builder = new MusicAlertDialog.Builder(fragment.o0());
                    builder.setMessage(fragment.o0().getString(R.string.delete_ask));
                    String okString = fragment.o0().getString(R.string.dialog_ok);
                    builder.okText.setText(okString);
                    String cancelString = fragment.o0().getString(R.string.dialog_cancel);
                    builder.cancelText.setText(cancelString);
                    builder.setOkListener(new DeleteSongAction(karaokeSongDB, fragment));
                    builder.setCancelListener(CloseDialogAction.instance);
                    builder.create().show();
                    Analytics.logEvent("karaoke_delete", karaokeSongDB.getVideo_data_id());
                }
                return;
            }
            case 26: {
                PlayLyricsBgDialogFragment bgDialogFragment = (PlayLyricsBgDialogFragment) this.target;
                LyricsBgAdapter bgAdapter = bgDialogFragment.bgAdapter;
                if (bgAdapter != null) {
                    // All rows are refreshed so the previously selected row loses its highlight.
                    bgAdapter.selectedIndex = position;
                    bgAdapter.notifyDataSetChanged();
                }
                Function2 function2 = bgDialogFragment.bgSelectedListener;
                if (function2 != null) {
                    List list = bgDialogFragment.bgBigList;
                    // The listener receives the entry at the same position in bgBigList, so that
                    // list must stay aligned with the adapter's rows.
                    function2.invoke(list.get(position), Boolean.TRUE);
                }
                Analytics.logEvent("play_lyrics_bg", position);
                return;
            }
            case 27: {
                PlaylistAddDialogFragment selected = (PlaylistAddDialogFragment) this.target;
                UserPlaylistInfo.Playlist selectPlaylist = selected.playlistAdapter.a_5.get(position);
                selectPlaylist.setCustomIsChoose(!selectPlaylist.getCustomIsChoose());
                PlaylistSelectAdapter playlistAdapter = selected.playlistAdapter;
                // Shift by one when the adapter shows a header row.
                playlistAdapter.notifyItemChanged((playlistAdapter.n() ? 1 : 0) + position);
                return;
            }
            default: {
                PlaylistAddSongFragment songFragment = (PlaylistAddSongFragment) this.target;
                if (view.getId() == R.id.iv_add) {
                    SongInfo item = songFragment.songAdapter.a_5.get(position);
                    // A song already marked as added sends no request, but the tap is still
                    // logged.
                    if (!item.isAddPlaylist()) {
                        l0_2 request;
                        // A playlistId of -1 takes the addSong path. Any other value adds the song
                        // to that one playlist only.
                        if (songFragment.playlistId == -1) {
                            request = songFragment.getViewModel().addSong(String.valueOf(item.getSongId()), item.getSongType());
                        } else {
                            request = songFragment.getViewModel()
                                    .addSongToPlaylists(String.valueOf(item.getSongId()), item.getSongType(),
                                            CollectionUtils.listOf(new Integer[]{songFragment.playlistId}));
                        }
                        MarkSongAddedAction callback = new MarkSongAddedAction(item, songFragment);
                        AddSongResultHandler handleCallback = new AddSongResultHandler(item, songFragment);
                        request.c = callback;
                        request.d = handleCallback;
                    }
                    Analytics.logEvent("playlist_add_song", item.getSongId());
                }
                return;
            }
        }
    }

    @Override
    public int e(Object input) {
        b0_2 this$0 = (b0_2) this.target;
        ta.k_2 mimeType = (ta.k_2) input;
        try {
            return mimeType.e(this$0) ? 1 : 0;
        } catch (p_2.c_2 exception) {
            return -1;
        }
    }

    @Override
    public void f() {
        ((Function0) this.target).invoke();
    }

    @Override
    public Object g() {
        switch (kind) {
            case 1:
                return ((x9.c_2) target).p();
            default: {
                w9.j_2 this$0 = (w9.j_2) this.target;
                // Schedule every stored transport context once more.
                for (s9.i_2 context : this$0.b.x()) {
                    this$0.c.a(context, 1);
                }
                return null;
            }
        }
    }

    @Override
    public void h(Object listener, bc.k_2 flags) {
        // The listener receives the owner along with the flags wrapped in a w0_2.d_2.
        w0_2 this$0 = (w0_2) this.target;
        ((w0_2.c_2) listener).B(this$0, new w0_2.d_2(flags));
    }

    @Override
    public void i(uf.b_2 provider) {
        ze.c_2 this$0 = (ze.c_2) target;
        Log.isLoggable("FirebaseCrashlytics", 3);
        // Stores whatever the provider yields once it becomes available. The isLoggable call above
        // has no effect on this.
        this$0.b.set((ze.a_2) provider.get());
    }

    @Override
    public void invoke(Object listener) {
        i0_2 this$0 = (i0_2) this.target;
        ((w0_2.c_2) listener).S(this$0);
    }

    public void j(Display display) {
        // Derives the frame period and offset in nanoseconds from the display refresh rate. For
        // example, 60 Hz gives 1e9 / 60 = 16666666 ns, and 80% of that is 13333332 ns.
        cc.g_2 this$0 = (cc.g_2) this.target;
        if (display != null) {
            this$0.j = (long) (1000000000.0d / display.getRefreshRate());
            // Offset is 80% of the vsync period.
            this$0.k = (this$0.j * 80L) / 100L;
            return;
        }
        // With no display, both fields get the same value, Long.MIN_VALUE + 1, rather than a
        // computed period.
        this$0.j = -9223372036854775807L;
        this$0.k = -9223372036854775807L;
    }

    public void k(h_2 output) {
        switch (kind) {
            case 14: {
                ob.b_2 decoder = (ob.b_2) target;
                ob.i_2 buffer = (ob.i_2) output;
                // The buffer is reset and pushed onto the array under the decoder's lock. This
                // keeps the slot write and the increment of h atomic with the follow-up call.
                synchronized (decoder.b) {
                    buffer.l();
                    decoder.f[decoder.h++] = buffer;
                    decoder.h();
                    return;
                }
            }
            default: {
                pb.d_2 this$0 = (pb.d_2) this.target;
                pb.d_2.c_2 item = (pb.d_2.c_2) output;
                // The item's fields are cleared before it goes back into b, so a reused item
                // carries no earlier state.
                item.a = 0;
                item.c = null;
                this$0.b.add(item);
                return;
            }
        }
    }

    @Override
    public void m(nd.i_2 task) {
        MainActivity this$0 = (MainActivity) this.target;
        // A failed task is only queried for its exception, and nothing is sent.
        if (!task.m()) {
            task.h();
        } else {
            String token = (String) task.i();
            if (token != null) {
                NetViewModel netViewModel = this$0.getNetViewModel();
                l0_2 request = new l0_2(11);
                request.b = o8.a_2.p(ViewModelKt.getViewModelScope(netViewModel), null, null,
                        new SubmitFirebaseTokenContinuation(request, null, netViewModel, token), 3, null);
                l0_2.A(request, null, null, 2);
            }
        }
    }

    @Override
    public Object o(nd.i_2 task) {
        switch (this.kind) {
            case 18: {
                cf.l0_2 this$0 = (cf.l0_2) this.target;
                boolean result = false;
                if (task.m()) {
                    a0_2 settings = (a0_2) task.i();
                    settings.b();
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    hf.f_2 fileStore = this$0.b;
                    String str = settings.b();
                    hf.b_2 filter = new hf.b_2(str);
                    // Files matching the filter are gathered from the c, e and d stores, in that
                    // order, and all of them are deleted. The delete results are not checked.
                    List[] lists = new List[3];
                    lists[0] = hf.f_2.e(fileStore.c, filter);
                    List<File> list = hf.f_2.e(fileStore.e, filter);
                    result = true;
                    lists[1] = list;
                    lists[2] = hf.f_2.e(fileStore.d, filter);
                    for (File file : (ArrayList<File>) (ArrayList) hf.f_2.a(lists)) {
                        file.delete();
                    }
                } else {
                    task.h();
                }
                // The result is true only when the settings task succeeded, whatever the
                // individual deletes returned.
                return result;
            }
            default: {
                CountDownLatch latch = (CountDownLatch) this.target;
                // Counting down wakes whoever awaits this latch, and that happens whether or not
                // the task succeeded.
                latch.countDown();
                return null;
            }
        }
    }

    /**
     * Each constructor fixes the kind that the switch branches test, so kind values must stay
     * unique per target type.
     */
    public TaskDispatcher(SQLiteDatabase target) {
        this.kind = 4;
        this.target = target;
    }

    public TaskDispatcher(b0_2 target) {
        this.kind = 10;
        this.target = target;
    }

    public TaskDispatcher(i0_2 target) {
        this.kind = 6;
        this.target = target;
    }

    public TaskDispatcher(w0_2 target) {
        this.kind = 7;
        this.target = target;
    }

    public TaskDispatcher(cc.g_2 target) {
        this.kind = 16;
        this.target = target;
    }

    public TaskDispatcher(cf.l0_2 target) {
        this.kind = 18;
        this.target = target;
    }

    public TaskDispatcher(Function0 target) {
        this.kind = 20;
        this.target = target;
    }

    public TaskDispatcher(RtspMediaSource target) {
        this.kind = 13;
        this.target = target;
    }

    public TaskDispatcher(i_2.d_2 target) {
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

    public TaskDispatcher(ha.n_2 target) {
        this.kind = 11;
        this.target = target;
    }

    public TaskDispatcher(ha.r_2 target) {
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

    public TaskDispatcher(ob.b_2 target) {
        this.kind = 14;
        this.target = target;
    }

    public TaskDispatcher(pb.d_2 target) {
        this.kind = 15;
        this.target = target;
    }

    public TaskDispatcher(d_2 target) {
        this.kind = 0;
        this.target = target;
    }

    public TaskDispatcher(w9.j_2 target) {
        this.kind = 2;
        this.target = target;
    }

    public TaskDispatcher(x9.c_2 target) {
        this.kind = 1;
        this.target = target;
    }

    public TaskDispatcher(w_2 target) {
        this.kind = 3;
        this.target = target;
    }

    public TaskDispatcher(ze.c_2 target) {
        this.kind = 17;
        this.target = target;
    }

    @Override
    public long d(long value) {
        return ((ha.r_2) target).g(value);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
