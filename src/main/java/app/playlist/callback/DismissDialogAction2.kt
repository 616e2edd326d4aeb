/*
 * Stateless singleton cancel listener that only dismisses the given dialog.
 */
package app.playlist.callback

import app.ui.listeners.MusicAlertDialog

object DismissDialogAction2 : (MusicAlertDialog) -> Unit {
  override fun invoke(dialog: MusicAlertDialog) {
    dialog.dismiss()
  }
}
