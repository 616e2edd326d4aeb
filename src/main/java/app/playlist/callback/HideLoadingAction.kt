/*
 * No-argument callback that closes the edit fragment's dialog when invoked.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailEditFragment

class HideLoadingAction(private val fragment: PlaylistDetailEditFragment) :
    () -> Unit {
  override fun invoke() {
    fragment.dismissDialog()
  }
}
