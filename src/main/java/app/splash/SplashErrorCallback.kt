/*
 * On any error callback, navigates to the main screen, ignoring code and message.
 */
package app.splash

import com.solsazo.tygsmusic.ui.splash.SplashActivity

class SplashErrorCallback(private val activity: SplashActivity) : Function2<Int, String, Unit> {

    override fun invoke(code: Int, msg: String) {
        SplashActivity.navigateToMain(activity)
    }
}
