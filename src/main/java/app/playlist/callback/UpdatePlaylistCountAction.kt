/*
 * Success callback in the add dialog. It replaces the adapter's list with the user's playlists and
 * writes favoriteSongNum into the header's song count using the playlist_num_unit format.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.UserPlaylistInfo
import com.solsazo.tygsmusic.ui.playlist.PlaylistAddDialogFragment

class UpdatePlaylistCountAction(
    private val fragment: PlaylistAddDialogFragment,
) : Function1<UserPlaylistInfo, Unit> {
    override fun invoke(it: UserPlaylistInfo) {
        fragment.apply {
            adapter.setList(it.userPlaylist)
            // The !! throws if the header binding is still null when this result arrives.
            headViewBinding!!.item.tvSongCount.text =
                String.format(getString(R.string.playlist_num_unit), it.favoriteSongNum)
        }
    }
}
