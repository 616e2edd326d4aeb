/*
 * Dialog callback whose only effect is dismissing the given MusicAlertDialog.
 */
package app.playlist.callback

import app.ui.listeners.MusicAlertDialog

object DismissDialogCallback : Function1<MusicAlertDialog, Unit> {
    override fun invoke(it: MusicAlertDialog) {
        it.dismiss()
    }
}
