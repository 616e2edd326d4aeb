/*
 * Success callback that removes one song from the user-created playlist screen. It closes the
 * fragment's dialog, drops songInfo from the adapter, then pushes the adapter's remaining data to
 * the binding.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailByUserCreateFragment
import app.binding.PlaylistDetailBaseBinding

class AddSongToPlaylistAction(
    private val fragment: PlaylistDetailByUserCreateFragment,
    private val songInfo: SongInfo,
) : (Any) -> Unit {
  override fun invoke(it: Any) {
    val playlistDetailByUserAdapter = fragment.adapter
    fragment.dismissDialog()
    playlistDetailByUserAdapter.remove(songInfo)
    (fragment.binding as PlaylistDetailBaseBinding).setSongList(playlistDetailByUserAdapter.data)
  }
}
