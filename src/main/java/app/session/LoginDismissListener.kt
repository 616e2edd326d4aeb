package app.session

import android.content.DialogInterface

/** Drops the session manager's reference to its login dialog once the dialog is dismissed. */
class LoginDismissListener(private val manager: UserSessionManager) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        manager.loginDialog = null
    }
}
