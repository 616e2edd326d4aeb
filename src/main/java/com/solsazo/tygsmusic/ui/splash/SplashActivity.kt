/*
 * Splash screen that first checks for a deep link, then either shows a splash ad or fetches the ad
 * config before doing so. initData runs handleSchemeIntent first. If AdManager has no stored
 * config, it asks netViewModel to fetch one and hands the outcome to SplashConfigCallback or
 * SplashErrorCallback; otherwise loadAd starts a countdown timer and requests the ad. The ad
 * callback's state decides the exit: CLOSE posts a delayed RunnableDispatcher, while NOAD or ERROR
 * go straight to MainActivity. navigateToMain and onDestroy share the timer field and both fire
 * and cancel it.
 */
package com.solsazo.tygsmusic.ui.splash

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import ads.AdManager as AdLoader
import app.binding.FrameTextBaseBinding
import app.callback.RunnableDispatcher
import com.solsazo.tygsmusic.R
import androidx.databinding.ViewDataBinding
import com.solsazo.tygsmusic.ui.base.BaseActivity
import com.solsazo.tygsmusic.ui.MainActivity
import com.mibenia.adcore.AdManager
import com.mibenia.adcore.bean.AdNextInfo
import dagger.hilt.android.AndroidEntryPoint
import placement.AdPlacement
import app.splash.SplashConfigCallback
import app.splash.SplashCountdownTimer
import app.splash.SplashErrorCallback
import com.gyf.immersionbar.ImmersionBar

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    var timer: CountDownTimer? = null
    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Calls onFinish by hand before cancel so the timer's finish work still runs, since cancel
         * alone would skip it. Both calls are skipped when no timer was started.
         */
        fun navigateToMain(activity: SplashActivity) {
            activity.timer?.onFinish()
            activity.timer?.cancel()
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }

    /**
     * Acts only when the intent carries a "scheme" extra: it opens that URI as a VIEW intent with
     * CLEAR_TOP and then finishes the splash.
     */
    fun handleSchemeIntent() {
        try {
            val scheme = intent.extras?.getString("scheme")
            if (scheme != null) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(scheme)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
                finish()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the text view and starts the timer before requesting the ad, so the countdown runs
     * while the ad loads. The loader gets placement code "P10" and 10000L among its arguments.
     */
    fun loadAd() {
        (binding() as FrameTextBaseBinding).textView.visibility = View.VISIBLE
        timer = SplashCountdownTimer(this).start()
        AdLoader.getInstance().loadAd(
            AdPlacement.SPLASH,
            this,
            "P10",
            false,
            10000L,
            0,
            0,
            0,
            null,
            true
        ) { result ->
            when (result.onNextState) {
                // Waits 200 ms on the frame layout's handler before RunnableDispatcher runs.
                AdNextInfo.NextState.CLOSE -> {
                    (binding() as FrameTextBaseBinding).frameLayout.postDelayed(RunnableDispatcher(this), 200)
                }
                AdNextInfo.NextState.NOAD,
                AdNextInfo.NextState.ERROR -> navigateToMain(this)
                else -> {}
            }
        }
    }

    /**
     * Every finish gets the fade transition, including the ones from navigateToMain and
     * handleSchemeIntent.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Fires and cancels the timer, then asks the loader to close the splash placement.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.onFinish()
        timer?.cancel()
        AdLoader.getInstance().closeAd(AdPlacement.SPLASH, true)
    }

    /**
     * setIntent makes handleSchemeIntent read the new intent's extras instead of those of the
     * launching intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleSchemeIntent()
    }

    // Back is ignored while the splash screen is shown.
    override fun onBackPressed() {

    }

    /**
     * The result of loadConfig picks the path: null triggers a network fetch, and any parsed
     * config goes straight to loadAd.
     */
    override fun initData() {
        handleSchemeIntent()
        if (AdManager.loadConfig(application) == null) {
            netViewModel.fetchAdConfig().apply {
                onSuccess = SplashConfigCallback(this@SplashActivity)
                onError = SplashErrorCallback(this@SplashActivity)
            }
        } else {
            loadAd()
        }
    }

    /**
     * Drops the window background and sets light bars with dark status-bar icons. init applies the
     * settings, so it comes last in the chain.
     */
    override fun initView() {
        window?.setBackgroundDrawable(null)

        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            navigationBarColorInt(Color.parseColor("#FFFFFF"))
            statusBarColorInt(Color.parseColor("#f9f1f1"))
            init()
        }
    }

    override fun getLayoutId() = R.layout.activity_splash
}
