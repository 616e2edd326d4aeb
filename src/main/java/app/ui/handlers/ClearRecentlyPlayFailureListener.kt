package app.ui.handlers

import com.solsazo.tygsmusic.ui.user.UserRecentlyPlayFragment
import listeners.ToastUtil

/** Clearing the recently played log failed: the message is shown. */
class ClearRecentlyPlayFailureListener(private val fragment: UserRecentlyPlayFragment) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        fragment.dismissDialog()
        ToastUtil.show(msg)
    }
}
