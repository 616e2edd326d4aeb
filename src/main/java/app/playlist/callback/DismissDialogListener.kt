/*
 * Dialog listener that does nothing but dismiss the given MusicAlertDialog.
 */
package app.playlist.callback

import app.ui.listeners.MusicAlertDialog

object DismissDialogListener : Function1<MusicAlertDialog, Unit> {
    override fun invoke(it: MusicAlertDialog) {
        it.dismiss()
    }
}
