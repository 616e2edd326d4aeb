package app.ui.handlers

import app.ui.listeners.MusicAlertDialog

/** Logout cancelled: only closes the dialog. */
object LogoutCancelListener : (MusicAlertDialog) -> Unit {
    override fun invoke(dialog: MusicAlertDialog) {
        dialog.dismiss()
    }
}
