/*
 * Success callback for a song removal. It closes the progress dialog, removes this song from the
 * adapter and rebinds the remaining adapter data as the song list.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailByUserLikeFragment

class RemoveSongFromListAction(
    private val fragment: PlaylistDetailByUserLikeFragment,
    private val songInfo: SongInfo,
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        fragment.apply {
            dismissDialog()
            adapter.remove(songInfo)
            binding.setSongs(adapter.data)
        }
    }
}
