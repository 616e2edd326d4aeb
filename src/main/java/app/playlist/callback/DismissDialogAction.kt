/*
 * Dialog button action that only dismisses the MusicAlertDialog it receives.
 */
package app.playlist.callback

import app.ui.listeners.MusicAlertDialog

object DismissDialogAction : Function1<MusicAlertDialog, Unit> {
    override fun invoke(it: MusicAlertDialog) {
        it.dismiss()
    }
}
