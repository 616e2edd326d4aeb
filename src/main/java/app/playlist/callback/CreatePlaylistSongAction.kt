/*
 * Confirm action for an alert on the user-created playlist screen. It shows a progress dialog,
 * sends userPlaylistDeleteSong with the song's dataId and sets the request's success and error
 * callbacks.
 */
package app.playlist.callback

import app.ui.listeners.MusicAlertDialog
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailByUserCreateFragment

class CreatePlaylistSongAction(
    private val fragment: PlaylistDetailByUserCreateFragment,
    private val songInfo: SongInfo,
) : Function1<MusicAlertDialog, Unit> {
    override fun invoke(it: MusicAlertDialog) {
        fragment.apply {
            showDialog(false)
            val request = netViewModel.userPlaylistDeleteSong(songInfo.dataId.toString())
            // c: success callback, d: error callback
            request.onSuccess = AddSongToPlaylistAction(fragment, songInfo)
            request.onError = CreateFragmentMessageCallback(fragment)
        }
        // The alert closes at once, without waiting for the request's callbacks.
        it.dismiss()
    }
}
