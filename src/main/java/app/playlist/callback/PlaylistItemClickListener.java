/*
 * Handles taps on items in the two playlist lists of the playlist screen. The index chosen at
 * construction selects the list: the user's own playlists or the favorite playlists. A tap on an
 * item's root view opens that playlist's detail screen with its id and logs an analytics event
 * under a list-specific name.
 */
package app.playlist.callback;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import navigation.CollectionUtils;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.UserPlaylistInfo;
import com.solsazo.tygsmusic.ui.playlist.PlaylistFragment;

import listeners.Analytics;

public final class PlaylistItemClickListener implements OnItemChildClickListener {

    /**
     * 0 reads from the user's playlist adapter, and any other value reads from the favorite
     * playlist adapter.
     */
    public final int index;
    public final PlaylistFragment fragment;

    public PlaylistItemClickListener(PlaylistFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.index) {
            case 0: {
                PlaylistFragment fragment = this.fragment;
                // The item is looked up before the view check, so position must be a valid index
                // in the adapter's data.
                UserPlaylistInfo.Playlist playlist = fragment.userPlaylistAdapter.getData().get(position);
                // Only taps on the root view navigate, and taps on other child views of the item
                // are ignored.
                if (view.getId() == R.id.view_root) {
                    FragmentActivity activity = fragment.requireActivity();
                    int playlistId = playlist.getPlaylistId();
                    Bundle bundle = new Bundle();
                    bundle.putInt("playlistId", playlistId);
                    CollectionUtils.navigate(activity, R.id.action_to_playlistDetailByUserCreateFragment, bundle);
                    // Logs the playlist id under the event name for user-created playlists, which
                    // differs from the one used for favorites.
                    Analytics.logEvent("playlist_user", playlist.getPlaylistId());
                    return;
                }
                return;
            }
            default: {
                PlaylistFragment fragment = this.fragment;
                UserPlaylistInfo.Playlist playlist = fragment.favoritePlaylistAdapter.getData().get(position);
                if (view.getId() == R.id.view_root) {
                    FragmentActivity activity = fragment.requireActivity();
                    int playlistId = playlist.getPlaylistId();
                    Bundle bundle = new Bundle();
                    bundle.putInt("playlistId", playlistId);
                    CollectionUtils.navigate(activity, R.id.action_to_playlistDetailFragment, bundle);
                    // Favorites open a different detail destination and log under their own event
                    // name.
                    Analytics.logEvent("playlist_save", playlist.getPlaylistId());
                    return;
                }
                return;
            }
        }
    }
}
