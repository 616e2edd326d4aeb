/*
 * Error callback for the login request: it dismisses the progress dialog and toasts the message,
 * and the code is not used.
 */
package login

import com.solsazo.tygsmusic.ui.login.LoginActivity
import listeners.ToastUtil

class LoginErrorHandler(val activity: LoginActivity) : (Int, String) -> Unit  {
    override fun invoke(code: Int, message: String) {
        activity.apply {
            dismissDialog()
            ToastUtil.show(message)
        }
    }
}
