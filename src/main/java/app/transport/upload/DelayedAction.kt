package app.transport.upload

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import app.player.PlayerManager
import com.solsazo.tygsmusic.ui.custom.ZYoutubePlayerView
import playback.PlaybackManager

/** Shows the web player [view] in the service's floating overlay window, once. */
class DelayedAction(private val view: ZYoutubePlayerView, private val player: PlayerManager) : Runnable {
    override fun run() {
        val floating = PlaybackManager.mediaPlayService?.floatingView ?: return
        if (floating.isAttachedToWindow) return
        val density = floating.resources.displayMetrics.density
        val params = WindowManager.LayoutParams(
            (192 * density).toInt(),
            (108 * density).toInt(),
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_PHONE else WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT,
        )
        params.gravity = Gravity.TOP or Gravity.START
        floating.removeAllViews()
        floating.addView(player.youtubeView ?: return, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        try {
            floating.windowManager.addView(floating, params)
            floating.attached = true
        } catch (e: Exception) {
        }
    }
}
