/*
 * Handles the sign-in result for LoginActivity. On success it signs the Google client out, shows
 * progress and launches the login call in the view model's scope with the received string. It then
 * attaches UserInfoReceiver and LoginErrorHandler to the request. On failure it only shows a
 * toast.
 */
package login

import androidx.lifecycle.viewModelScope
import app.auth.LoginResultListener
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.UserInfo
import com.solsazo.tygsmusic.ui.login.LoginActivity
import kotlinx.coroutines.launch
import listeners.ToastUtil
import androidx.fragment.app.RequestHolder

class LoginCallback(val activity: LoginActivity) : LoginResultListener {

    override fun onSuccess(sts: String) {
        activity.apply {
            // The Google client is signed out here, but sts is still passed on to the server login
            // below.
            loginCallback?.mGoogleSignInClient?.signOut()

            val loginState = this.loginState

            showProgressDialog()

            // 发起网络请求
            val model = netViewModel
            val request = RequestHolder<UserInfo>(11)
            request.job = model.viewModelScope.launch {
                model.login(request, loginState, sts)
            }
            // 设置成功与错误回调
            val onUserInfo = UserInfoReceiver(activity)
            val onError = LoginErrorHandler(activity)
            request.onSuccess = onUserInfo
            request.onError = onError
        }
    }

    override fun onFailure() {
        // 获取字符串资源
        val msg = activity.getString(R.string.login_failed)
        // 弹出 Toast
        ToastUtil.show(msg)
    }
}
