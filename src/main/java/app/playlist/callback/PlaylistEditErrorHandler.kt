/*
 * Error callback for the playlist edit screen that closes the progress dialog and toasts the
 * message. The code is ignored.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailEditFragment
import listeners.ToastUtil

class PlaylistEditErrorHandler(
    private val fragment: PlaylistDetailEditFragment,
) : Function2<Int?, String, Unit> {
    override fun invoke(code: Int?, msg: String) {
        fragment.apply {
            dismissDialog()
            ToastUtil.show(msg)
        }
    }
}
