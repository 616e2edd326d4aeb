/*
 * Handles the two buttons on the liked-playlist detail screen. Index 0 opens the add-song screen,
 * and any other index shares the liked list through ShareHelper with the fragment's view model.
 */
package app.playlist.callback;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import navigation.CollectionUtils;
import app.list.ShareHelper;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.base.BaseFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailByUserLikeFragment;

public final class PlaylistDetailByUserLikeClickListener implements View.OnClickListener {

    public final int index;
    public final PlaylistDetailByUserLikeFragment fragment;

    public PlaylistDetailByUserLikeClickListener(PlaylistDetailByUserLikeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                PlaylistDetailByUserLikeFragment fragment = this.fragment;
                FragmentActivity activity = fragment.requireActivity();
                Bundle bundle = new Bundle();
                // Puts -1 under playlistId, whereas item clicks elsewhere put a real playlist's id
                // under the same key.
                bundle.putInt("playlistId", -1);
                CollectionUtils.navigate(activity, R.id.action_to_playlistAddSongFragment, bundle);
                break;
            }
            default: {
                BaseFragment fragment = this.fragment;
                // Passes the USER_LIKE_PLAYLIST source and 0 to the share helper together with the
                // fragment and its view model.
                ShareHelper.shareRecommend(fragment, fragment.getNetViewModel(), 0, ShareHelper.ShareSource.USER_LIKE_PLAYLIST);
                break;
            }
        }
    }
}
