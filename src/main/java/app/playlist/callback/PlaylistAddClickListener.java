/*
 * Handles the three buttons of the add-to-playlist dialog, chosen by an index given at
 * construction. Index 0 confirms the choice, index 1 toggles the fragment's pendingSelect flag,
 * and any other index opens a create-playlist dialog. Confirming reads the flag and the adapter's
 * chosen items to decide between adding the song to the selected playlists and sending a
 * favorite-song request. That request is built either directly through the view model or by
 * launching a coroutine.
 */
package app.playlist.callback;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.RequestHolder;
import androidx.lifecycle.ViewModelKt;

import app.apicall.FavoriteSongYtbCall;
import app.binding.MinePlaylistBaseBinding;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.SongInfo;
import com.solsazo.tygsmusic.logic.bean.UserPlaylistInfo;
import com.solsazo.tygsmusic.logic.vm.NetViewModel;
import com.solsazo.tygsmusic.ui.playlist.PlaylistAddDialogFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistCreateDialogFragment;

import java.util.Iterator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import listeners.ToastUtil;
import app.common.NullCheckUtil;

public final class PlaylistAddClickListener implements View.OnClickListener {

    /**
     * 0 means confirm, 1 toggles the header item's selection, and any other value opens the create
     * dialog.
     */
    public final int index;
    public final PlaylistAddDialogFragment fragment;

    public PlaylistAddClickListener(PlaylistAddDialogFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                PlaylistAddDialogFragment fragment = this.fragment;
                // Scans every playlist without stopping early. A single chosen item is enough to
                // set the flag.
                Iterator<UserPlaylistInfo.Playlist> iterator = fragment.getAdapter().getData().iterator();
                boolean hasChosen = false;
                while (iterator.hasNext()) {
                    if (iterator.next().getCustomIsChoose()) {
                        hasChosen = true;
                    }
                }
                // Nothing is selected in the list and the header item is not toggled, so a toast
                // asks the user to pick a playlist.
                if (!hasChosen && !fragment.pendingSelect) {
                    String message = fragment.getString(R.string.choose_add_playlist);
                    ToastUtil.show(message);
                    break;
                } else if (fragment.songInfo != null) {
                    // When the header item is toggled, this branch runs and the favorite request
                    // is sent in place of adding to the chosen playlists.
                    if (!fragment.pendingSelect) {
                        fragment.showDialog(false);
                        fragment.addSongToSelectedPlaylists();
                        break;
                    } else {
                        fragment.showDialog(false);
                        RequestHolder request;
                        SongInfo songInfo = fragment.songInfo;
                        // Songs from the search data need their details sent to a separate call,
                        // while other songs are favorited by id and type.
                        if (!songInfo.isYtbSearchData()) {
                            NetViewModel netViewModel = fragment.getNetViewModel();
                            String songId = String.valueOf(fragment.songInfo.getSongId());
                            request = netViewModel.favoriteSong(songId, fragment.songInfo.getSongType());
                        } else {
                            NetViewModel netViewModel = fragment.getNetViewModel();
                            // Duration and view count are narrowed to int before boxing, so values
                            // beyond int range are truncated.
                            Integer duration = Integer.valueOf((int) fragment.songInfo.getDuration());
                            String thumbnail = fragment.songInfo.getThumbnail();
                            String title = fragment.songInfo.getTitle();
                            String videoId = fragment.songInfo.getVideoId();
                            Integer viewCount = Integer.valueOf((int) fragment.songInfo.getViewCount());
                            request = new RequestHolder(11);
                            // The call runs in the view model's scope, so it is cancelled together
                            // with that view model.
                            request.job = BuildersKt.launch(ViewModelKt.getViewModelScope(netViewModel),
                                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    new FavoriteSongYtbCall(request, null, netViewModel, duration, thumbnail, title, videoId, viewCount));
                        }
                        // Both outcome handlers receive the dialog fragment so that they can
                        // update it when the request finishes.
                        request.onSuccess = new RefreshAddDialogAction(fragment);
                        request.onError = new AddToPlaylistErrorHandler(fragment);
                        break;
                    }
                } else {
                    return;
                }
            }
            case 1: {
                PlaylistAddDialogFragment fragment = this.fragment;
                // The assignment flips the flag, and the new value picks the icon: selected when
                // it is now true, default when it is now false.
                if (fragment.pendingSelect = !fragment.pendingSelect) {
                    MinePlaylistBaseBinding binding = fragment.headViewBinding;
                    binding.item.ivChoose.setImageResource(R.drawable.icon_bullet_frame_select_selected);
                } else {
                    MinePlaylistBaseBinding binding = fragment.headViewBinding;
                    binding.item.ivChoose.setImageResource(R.drawable.icon_bullet_frame_select_default);
                }
                break;
            }
            default: {
                PlaylistAddDialogFragment fragment = this.fragment;
                // Only one create dialog is opened. While it is showing, further clicks do
                // nothing.
                if (!NullCheckUtil.isShowing(fragment.createDialog)) {
                    PlaylistCreateDialogFragment createDialog = new PlaylistCreateDialogFragment();
                    fragment.createDialog = createDialog;
                    FragmentManager manager = fragment.getChildFragmentManager();
                    createDialog.show(manager, "PlaylistAddDialogFragment");
                    break;
                }
                break;
            }
        }
    }
}
