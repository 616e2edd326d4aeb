/*
 * Handles the back button and the play-all button on a playlist detail screen. Play-all hands the
 * adapter's songs, starting at index 0, to the player held by the app's media service. It then
 * posts to a shared activity-scoped view model so that observers can refresh.
 */
package app.playlist.callback;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.apicall.LiveDataViewModel;
import app.player.PlaySource;
import app.player.PlaylistPlayer;
import app.player.SongPlayController;

import com.solsazo.tygsmusic.MusicApp;
import com.solsazo.tygsmusic.logic.service.MediaPlayService;
import com.solsazo.tygsmusic.ui.base.BaseFragment;
import com.solsazo.tygsmusic.ui.playlist.BasePlaylistDetailFragment;

public final class PlaylistDetailClickListener implements View.OnClickListener {

    /**
     * 0 navigates up, and any other value plays the whole list.
     */
    public final int index;
    public final BasePlaylistDetailFragment fragment;

    public PlaylistDetailClickListener(BasePlaylistDetailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                BaseFragment fragment = this.fragment;
                fragment.navigateUp();
                break;
            }
            default: {
                BasePlaylistDetailFragment fragment = this.fragment;
                // An empty list starts nothing and posts no update.
                if (fragment.getAdapter().getData().isEmpty()) {
                    return;
                }
                SongPlayController songPlayController = null;
                // The switch is on a fixed value, so only this branch runs. The controller stays
                // null when the media service is not available.
                switch (PlaySource.MUSIC_TYB) {
                    case MUSIC_TYB:
                        MediaPlayService mediaPlayService = MusicApp.mediaPlayService;
                        if (mediaPlayService != null) {
                            songPlayController = mediaPlayService.getPlayer();
                            break;
                        }
                        break;
                }
                // Without a controller the playlist is not set, but the update below is still
                // posted.
                if (songPlayController != null) {
                    songPlayController.setPlaylist(fragment.getAdapter().getData(), 0, true);
                }
                // Scoped to the activity, so every fragment in that activity shares this view
                // model instance.
                LiveDataViewModel value = new ViewModelProvider(fragment.requireActivity()).get(LiveDataViewModel.class);
                // postValue can be called from any thread, and observers receive null as the
                // update.
                value.updateLiveData.postValue(null);
                break;
            }
        }
    }
}
