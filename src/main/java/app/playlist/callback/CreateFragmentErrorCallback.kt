/*
 * Request error handler that closes the fragment's dialog and passes msg to ToastUtil.show;
 * resultCode is not used.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailByUserCreateFragment
import listeners.ToastUtil

class CreateFragmentErrorCallback(private val fragment: PlaylistDetailByUserCreateFragment) :
    (Int, String) -> Unit {
  override fun invoke(resultCode: Int, msg: String) {
    fragment.dismissDialog()
    ToastUtil.show(msg)
  }
}
