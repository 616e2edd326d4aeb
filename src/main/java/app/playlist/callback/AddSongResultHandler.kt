/*
 * Error callback for adding a song from the add-song list. The ERROR_5110 code is handled like a
 * success: the song is marked added, its row is redrawn and a playlist update event is posted. Any
 * other code only shows the message.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.net.NetResource
import com.solsazo.tygsmusic.ui.playlist.PlaylistAddSongFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import listeners.ToastUtil

class AddSongResultHandler(
    private val songInfo: SongInfo,
    private val fragment: PlaylistAddSongFragment,
) : Function2<Int?, String, Unit> {
    override fun invoke(code: Int?, msg: String) {
        // A null code never equals the constant, so it falls through to the toast.
        if (code == NetResource.ERROR_5110.first) {
            songInfo.isAddPlaylist = true
            fragment.apply {
                adapter.notifyItemChanged(PlaylistAddSongFragment.indexOfSong(this, songInfo))
            }
            LiveEventBus.get<Any?>("EVENT_PLAYLIST_UPDATE_SONG").post(null)
        } else {
            ToastUtil.show(msg)
        }
    }
}
