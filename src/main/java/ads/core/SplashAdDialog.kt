/*
 * Shows a non-cancelable splash dialog that hosts an ad, hands its container to the ad load info,
 * and runs a six-second countdown on a close label before setting closeEnabled. All the work
 * happens during construction. The dialog is built, its views are set by showBackgroundAd (that
 * branch also logs an analytics event), and then one layout is forced whatever the branch. After
 * that it goes full screen, shows, and starts the timer. Clicks on the close area go to a
 * ClickDispatcher given this instance, and dismissal goes to a DismissListener wrapping the
 * listener.
 */
package ads.core

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import listener.AdEventListener
import app.ads.loader.AdLoadInfo
import adtools.LoadCountDownTimer
import app.session.DismissListener
import app.ui.util.ClickDispatcher
import com.google.firebase.analytics.FirebaseAnalytics
import com.solsazo.tygsmusic.R
import com.mibenia.adcore.AdManager
import kotlin.math.ceil

// 构造函数参数：context, 广告加载信息, 监听器, 是否展示开屏背景广告
@SuppressLint("SetTextI18n")
class SplashAdDialog(context: Context, adLoadInfo: AdLoadInfo, listener: AdEventListener?, showBackgroundAd: Boolean) {

    /**
     * Back presses and outside touches never dismiss this dialog, so it only closes through code.
     */
    @JvmField
    var dialog: Dialog = Dialog(context, R.style.AdCore_SplashDialogStyle).apply {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(R.layout.adcore_splash_layout_2)

        // The window is centered and given a transparent background with zero decor padding, so
        // only the layout's own content is drawn.
        window?.apply {
            attributes = attributes.apply { gravity = Gravity.CENTER }
            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * The timer runs 6000 ms in total and calls back every 100 ms; the callback below turns each
     * tick into a whole-second label.
     */
    @JvmField
    val countdownTimer = LoadCountDownTimer(6000L, 100L)

    /**
     * This stays false until the countdown reports it has finished.
     */
    @JvmField
    var closeEnabled = false

    init {
        // The ad load info gets splash_container so the ad can be rendered inside this dialog.
        adLoadInfo.adContainer = dialog.findViewById(R.id.splash_container)

        dialog.apply {
            findViewById<TextView>(R.id.tv_close).visibility = View.GONE

            if (showBackgroundAd) {
                setFullScreen()
                findViewById<View>(R.id.rl_content).visibility = View.VISIBLE
                findViewById<View>(R.id.splash_holder).visibility = View.VISIBLE
                findViewById<View>(R.id.cv_load_ad).visibility = View.GONE
                findViewById<View>(R.id.ll_loading).visibility = View.VISIBLE

                // In this branch only, an analytics event records the ad name, position code and
                // cached user value.
                FirebaseAnalytics.getInstance(context).apply {
                    logEvent("is_background_ad_can_load", Bundle().apply {
                        putString("ad_id", adLoadInfo.adName)
                        putString("adCode", adLoadInfo.posCode.toString())
                        putString("ad_user_id", AdManager.cachedValue)
                    })
                }
            } else {
                findViewById<View>(R.id.rl_content).visibility = View.GONE
                findViewById<View>(R.id.splash_holder).visibility = View.GONE
                findViewById<View>(R.id.cv_load_ad).visibility = View.VISIBLE
                findViewById<View>(R.id.ll_loading).visibility = View.GONE
                findViewById<View>(R.id.rl_content).setBackgroundColor(Color.TRANSPARENT)
            }

            // 倒计时结束后允许关闭
            countdownTimer.callback = { millisUntilFinished: Long, isFinished: Boolean ->
                if (isFinished) {
                    // On finish the timer is cancelled and the label switches from the countdown
                    // to the close hint.
                    countdownTimer.cancel()
                    dialog.findViewById<TextView>(R.id.tv_close).text =
                        context.getString(R.string.adcore_hint_ad_close)
                    closeEnabled = true
                } else {
                    // The value is rounded up, so 5950 ms shows 6 and 100 ms shows 1; the label
                    // never shows 0 because finishing replaces it with the close hint.
                    val seconds = ceil(millisUntilFinished.toFloat() / 1000f).toInt()
                    dialog.findViewById<TextView>(R.id.tv_close).text =
                        "${context.getString(R.string.adcore_splash_ad_countdown)}($seconds)"
                }
            }

            findViewById<View>(R.id.ll_close_time).setOnClickListener(ClickDispatcher(this@SplashAdDialog))
            setOnDismissListener(DismissListener(listener))
        }

        // 隐藏所有状态容器
        listOf(
            R.id.splash_holder, R.id.ll_loading, R.id.cv_load_ad
        ).forEach { dialog.findViewById<View>(it).visibility = View.GONE }

        // These overrides run after either branch, so the final layout is the same every time:
        // holder, loading and load-ad views hidden, and close label, ad container and white
        // content visible.
        dialog.findViewById<View>(R.id.tv_close).visibility = View.VISIBLE
        dialog.findViewById<View>(R.id.fl_ad_container).visibility = View.VISIBLE
        dialog.findViewById<View>(R.id.rl_content).apply {
            visibility = View.VISIBLE
            setBackgroundColor(Color.WHITE)
        }

        // Full screen is applied whatever showBackgroundAd was.
        setFullScreen()

        // The dialog is shown before the timer starts, so if show throws, the countdown never
        // starts and the listener receives error code -1.
        try {
            dialog.show()
            countdownTimer.start()
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.handleLoadError(-1, "ad dialog show error")
        }
    }

    /**
     * This sets the fullscreen flag and match-parent size; with no window, or on any exception, it
     * does nothing.
     */
    fun setFullScreen() {
        try {
            dialog.window?.apply {
                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                attributes = attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.MATCH_PARENT
                }
            }
        } catch (e: Exception) {
            // ignore
        }
    }

}
