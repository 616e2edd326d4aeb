/*
 * Error callback for the liked-songs screen that closes the progress dialog and shows the message.
 * It reloads nothing.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailByUserLikeFragment
import listeners.ToastUtil

class ReloadErrorHandler(
    private val fragment: PlaylistDetailByUserLikeFragment,
) : Function2<Int?, String, Unit> {
    override fun invoke(code: Int?, msg: String) {
        fragment.dismissDialog()
        ToastUtil.show(msg)
    }
}
