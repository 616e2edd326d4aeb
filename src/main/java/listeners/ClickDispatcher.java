/*
 * Routes clicks to one of four behaviours, picked by the constructor used. Each constructor sets
 * kind and stores its two arguments in target and payload, and onClick casts them back according
 * to kind. Kind 0 throttles a callback through a shared timestamp. Kind 1 hands a builder's dialog
 * to a callback. Kind 2 queues every song of a home item's playlists on the service player, then
 * signals the activity's LiveDataViewModel. Kind 3 dismisses a dialog and finishes a permission
 * chain task.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.solsazo.tygsmusic.MusicApp;
import com.solsazo.tygsmusic.logic.bean.HomeDataInfo;
import com.solsazo.tygsmusic.logic.bean.PlaylistInfo;
import com.solsazo.tygsmusic.logic.service.MediaPlayService;

import dialog.BaseDialog;

import listitem.HomeItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

import app.home.PlateOneProvider;

import java.util.ArrayList;
import java.util.List;

import app.player.PlaySource;
import app.player.PlayerManager;
import app.player.PlaylistPlayer;

import kotlin.jvm.internal.Intrinsics;

import com.permissionx.guolindev.request.ChainTask;

import app.apicall.LiveDataViewModel;

import app.ui.listeners.MusicAlertDialog;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the onClick branch: 0 throttled callback, 1 dialog callback, 2 home playlist, 3
     * dialog dismissal. Any value other than 0, 1 or 2 reaches the dismissal branch.
     */
    public final int kind;
    /**
     * The types held here depend on kind, so onClick's casts hold only because each constructor
     * fixes kind and stores matching types.
     */
    public final Object target, payload;

    public ClickDispatcher(BaseDialog dialog, ChainTask chainTask) {
        kind = 3;
        target = dialog;
        payload = chainTask;
    }

    public ClickDispatcher(HomeItem item, PlateOneProvider provider) {
        kind = 2;
        target = item;
        payload = provider;
    }

    /**
     * onClick writes into the LongRef, so dispatchers built with the same LongRef share one
     * timestamp and throttle one another.
     */
    public ClickDispatcher(final Ref.LongRef lastClickTime, final Function0 listener) {
        kind = 0;
        target = lastClickTime;
        payload = listener;
    }

    public ClickDispatcher(final Function1 listener, final MusicAlertDialog.Builder builder) {
        kind = 1;
        target = listener;
        payload = builder;
    }

    @Override
    public final void onClick(final View it) {
        switch (kind) {
            case 0 -> {
                Ref.LongRef lastClickTime = (Ref.LongRef) target;
                Function0 listener = (Function0) payload;
                Intrinsics.checkNotNullParameter(lastClickTime, "$lastClickTime");
                Intrinsics.checkNotNullParameter(listener, "$listener");
                // Ignore clicks that follow the previous one within 500 ms
                long currentTimeMillis = System.currentTimeMillis();
                // If the last accepted click was at 1000 ms, a click at 1300 ms gives 300 and is
                // dropped. A click at 1500 ms gives exactly 500 and passes. If the ref starts at
                // 0, the first click always passes.
                if (currentTimeMillis - lastClickTime.element >= 500) {
                    // The timestamp moves only on accepted clicks, so the gap is measured from the
                    // last accepted click and not from the last dropped one.
                    lastClickTime.element = currentTimeMillis;
                    listener.invoke();
                }
            }
            case 1 -> {
                Function1 listener = (Function1) target;
                MusicAlertDialog.Builder builder = (MusicAlertDialog.Builder) payload;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(builder, "this$0");
                // The callback receives the dialog held by the builder, not the clicked view.
                listener.invoke(builder.dialog);
            }
            case 2 -> {
                HomeItem item = (HomeItem) target;
                PlateOneProvider provider = (PlateOneProvider) payload;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(provider, "this$0");
                List<PlaylistInfo> playList;
                PlaylistPlayer playlistPlayer;
                // The cast requires the item to be a PlateProviderData. When its data or playlist
                // list is null, the click does nothing.
                HomeDataInfo homeData = ((PlateOneProvider.PlateProviderData) item).getData();
                if (homeData != null && (playList = homeData.getPlayList()) != null) {
                    // Concatenates the song lists in playlist order. For example, playlists of 3
                    // and 2 songs give a 5-song queue that starts at the first song of the first
                    // playlist.
                    List playlist = new ArrayList();
                    for (PlaylistInfo playlist2 : playList) {
                        playlist.addAll(playlist2.getSongList());
                    }
                    // The switch is on a constant, so it always takes the MUSIC_TYB branch. The
                    // player is null until MusicApp holds a service, and then the queue is skipped
                    // but the signal below is still posted.
                    switch (PlaySource.MUSIC_TYB) {
                        case MUSIC_TYB:
                            MediaPlayService mediaPlayService = MusicApp.mediaPlayService;
                            playlistPlayer = mediaPlayService == null ? null : mediaPlayService.player;
                            break;
                        default:
                            playlistPlayer = null;
                            break;
                    }
                    if (playlistPlayer != null) {
                        playlistPlayer.setPlaylist(playlist, 0);
                    }
                    // The ViewModel is scoped to the hosting activity, so observers in any
                    // fragment of that activity get the null post as an update signal on the main
                    // thread.
                    ViewModel viewModel2 = new ViewModelProvider(provider.fragment.requireActivity()).get(LiveDataViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(viewModel2, "ViewModelProvider(fragme\u2026ainViewModel::class.java)");
                    ((LiveDataViewModel) viewModel2).updateLiveData.postValue(null);
                }
            }
            default -> {
                Dialog dialog = (BaseDialog) target;
                ChainTask chainTask = (ChainTask) payload;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(chainTask, "$chainTask");
                // The dialog is dismissed before the chain task is finished.
                dialog.dismiss();
                chainTask.finish();
            }
        }
    }
}
