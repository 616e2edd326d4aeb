/*
 * Positive-button action of the logout dialog on the user page.
 */
package app.ui.handlers

import android.view.View
import app.binding.UserCenterBaseBinding
import app.ui.listeners.MusicAlertDialog
import com.solsazo.tygsmusic.ui.user.UserFragment

/** Logout confirmed: clears the stored user and shows the logged-out header. */
class LogoutConfirmListener(private val fragment: UserFragment) : (MusicAlertDialog) -> Unit {
    override fun invoke(dialog: MusicAlertDialog) {
        dialog.dismiss()
        fragment.userManager.apply {
            _userUid = ""
            _userInfo = ""
            userUid = ""
            userInfo = null
        }
        // Runs after all four user fields are blanked, so the redraw sees the logged-out state;
        // the name line is hidden afterwards.
        fragment.refreshState()
        (fragment.binding() as UserCenterBaseBinding).tvUserName.visibility = View.GONE
    }
}
