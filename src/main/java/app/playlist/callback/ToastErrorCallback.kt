/*
 * Shared error callback that only passes msg to ToastUtil.show.
 */
package app.playlist.callback

import listeners.ToastUtil

object ToastErrorCallback : (Int, String) -> Unit {
  override fun invoke(resultCode: Int, msg: String) {
    ToastUtil.show(msg)
  }
}
