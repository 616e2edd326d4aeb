/*
 * Success handler after a playlist is deleted: it closes the dialog, shows the playlist_delete
 * string through ToastUtil, then navigates up from the fragment.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailByUserCreateFragment
import listeners.ToastUtil

class OnPlaylistDeletedAction(private val fragment: PlaylistDetailByUserCreateFragment) :
    (Any)->Unit {
  override fun invoke(it: Any) {
    fragment.dismissDialog()
    val s = fragment.getString(R.string.playlist_delete)
    ToastUtil.show(s)
    fragment.navigateUp()
  }
}
