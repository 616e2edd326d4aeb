/*
 * Success callback for adding a song from the add-song list. It marks the song as added, redraws
 * the row at the index from indexOfSong and posts EVENT_PLAYLIST_UPDATE_SONG. AddSongResultHandler
 * repeats these steps for ERROR_5110.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.playlist.PlaylistAddSongFragment
import com.jeremyliao.liveeventbus.LiveEventBus

class MarkSongAddedAction(
    private val songInfo: SongInfo,
    private val fragment: PlaylistAddSongFragment,
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        songInfo.isAddPlaylist = true
        fragment.apply {
            adapter.notifyItemChanged(PlaylistAddSongFragment.indexOfSong(this, songInfo))
        }
        LiveEventBus.get<Any?>("EVENT_PLAYLIST_UPDATE_SONG").post(null)
    }
}
