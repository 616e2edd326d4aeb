/*
 * Runnable that places the player's web view. Built without a sheet, it moves the view into the
 * service's floating window; built with a sheet, it lays the view over a placeholder inside the
 * sheet's play container. Positions and sizes are read from live views, so they only mean
 * something after layout.
 */
package app.transport.upload

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.view.WindowManager
import app.player.PlayerManager
import com.solsazo.tygsmusic.ui.custom.ZYoutubePlayerView
import com.solsazo.tygsmusic.ui.play.PlayDetailFragment
import playback.PlaybackManager

/**
 * Shows the web player in the service's floating overlay window, once; or, built with the play
 * sheet and a tab's placeholder view, in the sheet's player container over that placeholder.
 */
class DelayedAction private constructor(private val view: View, private val player: PlayerManager, private val sheet: PlayDetailFragment?) : Runnable {
    constructor(view: ZYoutubePlayerView, player: PlayerManager) : this(view, player, null)
    constructor(sheet: PlayDetailFragment, placeholder: View) : this(placeholder, PlayerManager, sheet)

    override fun run() {
        if (sheet != null) return showOverPlaceholder(sheet.mBinding.flPlayContainer)
        val floating = PlaybackManager.mediaPlayService?.floatingView ?: return
        // The view is already in the window, and adding it again would throw, so run ends here.
        if (floating.isAttachedToWindow) return
        val density = floating.resources.displayMetrics.density
        // The window is 192×108 dp, a 16:9 box, which at density 2.0 is 384×216 px.
        // TYPE_APPLICATION_OVERLAY exists only from API 26, so older releases use TYPE_PHONE.
        val params = WindowManager.LayoutParams(
            (192 * density).toInt(),
            (108 * density).toInt(),
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_PHONE else WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT,
        )
        params.gravity = Gravity.TOP or Gravity.START
        floating.removeAllViews()
        // If the player has no web view, run stops here and leaves the window empty.
        floating.addView(player.youtubeView ?: return, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        try {
            floating.windowManager.addView(floating, params)
            // attached is set only after addView returns; a thrown error leaves both it and the
            // window unchanged.
            floating.attached = true
        } catch (e: Exception) {
        }
    }

    private fun showOverPlaceholder(container: FrameLayout) {
        // The margins are the placeholder's window position minus the container's. A placeholder
        // at (40, 600) over a container at (0, 500) gives a left margin of 40 and a top margin of
        // 100.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val base = IntArray(2).also { container.getLocationInWindow(it) }
        val params = FrameLayout.LayoutParams(view.width, view.height).apply {
            leftMargin = at[0] - base[0]
            topMargin = at[1] - base[1]
        }
        val ytb = player.getYtbView() ?: return
        // If the view is already in the container it is just moved and resized; otherwise it is
        // added with these params.
        if (ytb.parent === container) ytb.layoutParams = params else container.addView(player.youtubeView ?: return, params)
    }
}
