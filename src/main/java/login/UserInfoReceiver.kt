/*
 * Success callback for the login request. It dismisses the progress dialog and stores the user as
 * an object and as Gson JSON, with its uid in two fields. It then clears the activity stack and
 * opens MainActivity in a new task.
 */
package login

import android.content.Intent
import app.session.UserSessionManager
import app.util.ActivityStack
import com.google.gson.Gson
import com.solsazo.tygsmusic.logic.bean.UserInfo
import com.solsazo.tygsmusic.ui.MainActivity
import com.solsazo.tygsmusic.ui.login.LoginActivity

class UserInfoReceiver(val activity: LoginActivity) : (UserInfo)-> Unit {
    override fun invoke(p1: UserInfo) {
        activity.apply {
            dismissDialog()

            userManager.userInfo = p1

            // 将对象转为 JSON 字符串存入 SP
            val userInfoJson = Gson().toJson(p1)
            userManager._userInfo = userInfoJson

            // 更新 UID
            val uid = p1.uid!!
            userManager._userUid = uid
            userManager.userUid = uid

            // 页面跳转
            ActivityStack.finishAll()
            startActivity(Intent(activity, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
            finish()
        }
    }
}
