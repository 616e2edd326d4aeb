/*
 * Request error handler for the playlist edit screen that closes the fragment's dialog and shows
 * msg, ignoring resultCode.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailEditFragment
import listeners.ToastUtil

class EditFragmentErrorCallback(private val fragment: PlaylistDetailEditFragment) :
    (Int, String)->Unit {
  override fun invoke(resultCode: Int, msg: String) {
    fragment.dismissDialog()
    ToastUtil.show(msg)
  }
}
