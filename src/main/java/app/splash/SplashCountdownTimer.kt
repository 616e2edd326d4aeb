/*
 * Counts down six seconds on the splash screen, shows the remaining whole seconds each second and
 * hides the label when done.
 */
package app.splash

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import app.binding.FrameTextBaseBinding
import com.solsazo.tygsmusic.ui.splash.SplashActivity

class SplashCountdownTimer(private val activity: SplashActivity) :
    CountDownTimer(6000L, 1000L) {

    /**
     * Integer division truncates, so 5999 ms shows as 5s.
     */
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        (activity.binding as FrameTextBaseBinding).textView.text = "${millisUntilFinished / 1000}s"
    }

    override fun onFinish() {
        (activity.binding as FrameTextBaseBinding).textView.visibility = View.GONE
    }
}
