/*
 * Confirm action on the liked-songs screen. It shows a progress dialog, sends
 * userPlaylistDeleteSong for the song's dataId and dismisses the alert. On success,
 * RemoveSongFromListAction removes the row. On error, ReloadErrorHandler closes the progress
 * dialog and toasts the message.
 */
package app.playlist.callback

import app.ui.listeners.MusicAlertDialog
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailByUserLikeFragment

class LikeSongAction(
    private val fragment: PlaylistDetailByUserLikeFragment,
    private val songInfo: SongInfo,
) : Function1<MusicAlertDialog, Unit> {
    override fun invoke(it: MusicAlertDialog) {
        fragment.apply {
            showDialog(false)
            val request = netViewModel.userPlaylistDeleteSong(songInfo.dataId.toString())
            // c: success callback, d: error callback
            request.onSuccess = RemoveSongFromListAction(fragment, songInfo)
            request.onError = ReloadErrorHandler(fragment)
        }
        it.dismiss()
    }
}
