/*
 * Dialog handler that just dismisses the MusicAlertDialog passed in.
 */
package app.playlist.callback

import app.ui.listeners.MusicAlertDialog

object DismissDialogHandler : Function1<MusicAlertDialog, Unit> {
    override fun invoke(it: MusicAlertDialog) {
        it.dismiss()
    }
}
