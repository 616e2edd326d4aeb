/*
 * Error callback for adding a song in the add dialog. The ERROR_5110 code still goes on to
 * addSongToSelectedPlaylists. Other codes close the dialog and toast the message.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.net.NetResource
import com.solsazo.tygsmusic.ui.playlist.PlaylistAddDialogFragment
import listeners.ToastUtil

class AddToPlaylistErrorHandler(
    private val fragment: PlaylistAddDialogFragment,
) : Function2<Int?, String, Unit> {
    override fun invoke(code: Int?, msg: String) {
        if (code == NetResource.ERROR_5110.first) {
            fragment.addSongToSelectedPlaylists()
        } else {
            fragment.dismissDialog()
            ToastUtil.show(msg)
        }
    }
}
