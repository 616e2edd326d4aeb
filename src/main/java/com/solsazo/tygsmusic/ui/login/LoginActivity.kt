/*
 * Runs Google sign-in and passes the resulting ID token to a LoginCallback. Tapping the Google row
 * while loginState is 1 builds a sign-in client that requests an ID token for googleClientId,
 * keeps it with the callback in loginCallback, and starts the sign-in intent with request code
 * 1001. onActivityResult handles only that code, and only once loginCallback is set, turning the
 * returned extras into a GoogleSignInResult and then a Task. A non-empty token reaches onSuccess;
 * every other outcome ends in onFailure.
 */
package com.solsazo.tygsmusic.ui.login

import android.content.Intent
import android.text.TextUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Tasks
import com.gyf.immersionbar.ImmersionBar
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LoginBindingImpl
import googlelogin.LoginCallbackHolder
import login.LoginCallback
import javax.inject.Inject
import app.session.UserSessionManager

/**
 * 谷歌登录 activity
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<LoginBindingImpl>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var userManager: UserSessionManager

    var loginCallback: LoginCallbackHolder? = null
    val googleClientId: String = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
    /**
     * Only the value 1 is handled by the click handler; any other value makes the Google row do
     * nothing.
     */
    var loginState = 1
    override fun getLayoutId(): Int = R.layout.activity_login

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callback = loginCallback
        if (callback != null && requestCode == 1001) {
            // 从返回的 Intent 中解析谷歌登录结果
            val result = if (data == null) {
                GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR)
            } else {
                val status = data.getParcelableExtra<Status>("googleSignInStatus")
                val account = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                // A missing account fails with the returned status, or RESULT_INTERNAL_ERROR when
                // there is none; a present account counts as success whatever status came with it.
                if (account == null) {
                    GoogleSignInResult(null, status ?: Status.RESULT_INTERNAL_ERROR)
                } else {
                    GoogleSignInResult(account, Status.RESULT_SUCCESS)
                }
            }
            val signInAccount = result.signInAccount
            // Wrapping the result in a Task lets getResult below rethrow a failed status as
            // ApiException, so that failure path ends in the catch.
            val task = if (result.status.isSuccess && signInAccount != null) {
                Tasks.forResult(signInAccount)
            } else {
                Tasks.forException<GoogleSignInAccount>(ApiExceptionUtil.fromStatus(result.status))
            }
            try {
                val account = task.getResult(ApiException::class.java)
                val idToken = account?.idToken
                // A null or empty token, e.g. an account that comes back without one, calls
                // onFailure.
                if (!TextUtils.isEmpty(idToken)) {
                    callback.listener?.onSuccess(idToken!!)
                } else {
                    callback.listener?.onFailure()
                }

            } catch (e: ApiException) {
                callback.listener?.onFailure()
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume so dark status-bar text is restored after returning from
        // another screen.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(binding.titleBar)
        binding.flYtbContainer.setOnClickListener { finish() }
        binding.llGoogleLogin.setOnClickListener {
            when (loginState) {
                1 -> {
                    val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(googleClientId)
                        .build()
                    val client = GoogleSignIn.getClient(this, options)
                    loginCallback = LoginCallbackHolder(client, LoginCallback(this))
                    startActivityForResult(client.signInIntent, 1001)
                }
            }
        }
    }

    override fun initData() {}
}
