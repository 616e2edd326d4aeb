/*
 * Reads the stored user uid and JSON user record from preferences, and shows a login prompt
 * dialog. The uid and record are copied into plain properties once, when an instance is built,
 * while the login check rereads the uid preference each time. newSession builds a fresh instance
 * that rereads both.
 */
package app.session

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.UserInfo
import com.solsazo.tygsmusic.ui.login.LoginActivity
import app.ui.listeners.MusicAlertDialog
import com.google.gson.Gson
import app.util.PrefDelegate

class UserSessionManager : SessionFactory {

    private val userInfoPref = PrefDelegate("user_info", "")
    private val userUidPref = PrefDelegate("user_login_uid", "")
    var _userInfo by userInfoPref
    var _userUid by userUidPref

    var loginDialog: MusicAlertDialog? = null

    /**
     * Holds the uid as it was at construction; later preference writes do not update it.
     */
    @JvmField
    var userId: String = _userUid
    var userUid: String
        get() = userId
        set(value) { userId = value }

    var userInfo: UserInfo? = Gson().fromJson(_userInfo, UserInfo::class.java)

    override fun newSession(): UserSessionManager {
        return UserSessionManager()
    }

    /**
     * Counts as logged in whenever the stored uid preference is non-empty, whatever userId
     * currently holds.
     */
    val isUserLoggedIn: Boolean
        get() = TextUtils.isEmpty(_userUid).not()

    @JvmName("checkUserLoggedIn")
    fun isUserLoggedIn() = isUserLoggedIn
    fun isLogin() = isUserLoggedIn
    fun isLoggedIn() = isUserLoggedIn
    fun login(activity: Activity) = showLoginDialog(activity)
    fun showLogin(activity: Activity) = showLoginDialog(activity)

    fun showLoginDialog(activity: Activity) {

        try {
            // Calling this while the prompt is showing acts as a toggle: it dismisses the prompt
            // and returns without building a new dialog.
            if (loginDialog != null && loginDialog!!.isShowing) {
                loginDialog?.dismiss()
                return
            }
        } catch (ignore: Exception) {
        }

        val builder = MusicAlertDialog.Builder(activity)
        builder.setMessage(activity.getString(R.string.function_login))
        val paint = builder.contentText?.paint
        paint?.isFakeBoldText = true
        builder.okText.text = activity.getString(R.string.go_login)
        builder.okText.setTextColor(Color.parseColor("#FF1BA694"))
        builder.cancelText.text = activity.getString(R.string.dialog_cancel)
        // Opens the login screen first, then closes the prompt.
        builder.setOkListener { dialog ->
            activity.startActivity(
                Intent(activity, LoginActivity::class.java)
            )
            dialog.dismiss()
        }
        builder.setCancelListener { dialog -> dialog.dismiss() }
        loginDialog = builder.create()
        loginDialog?.show()
        loginDialog?.setOnDismissListener(LoginDismissListener(this))
    }
}
