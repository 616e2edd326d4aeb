package app.player

import android.view.View
import android.view.ViewGroup
import com.solsazo.tygsmusic.ui.custom.ZYoutubePlayerView
import playback.PlaybackManager

object PlayerManager {
    @JvmField
    var currentType: PlaySource? = null

    var isInPip = false
    var pipEnabled = false
    var pipStarted = false

    fun <T : PlayItem> getCurrentController() = getControllerFor<PlaylistPlayer<T>>(currentType)

    /**
     * Returns null for any source but MUSIC_TYB, or when there is no service. The cast to T is
     * unchecked.
     */
    fun <T : PlaylistPlayer<*>> getControllerFor(type: PlaySource?): T? {
        return when (type) {
            PlaySource.MUSIC_TYB -> PlaybackManager.mediaPlayService?.player as T?
            else -> null
        }
    }

    /** The web player view of the service's song player, where it is now. */
    fun getYtbView(): ZYoutubePlayerView? =
        PlaybackManager.mediaPlayService?.player?.youtubeController?.playerView

    /** The web player view taken out of its parent, ready to be added elsewhere. */
    val youtubeView: ZYoutubePlayerView?
        get() = getYtbView()?.apply { (parent as ViewGroup?)?.removeView(this) }

    /** Landscape shows the player full size in [fullContainer]; portrait puts it back in [container]. */
    fun attachTo(landscape: Boolean, container: ViewGroup?, fullContainer: ViewGroup?) {
        fullContainer?.visibility = if (landscape) View.VISIBLE else View.GONE
        val target = (if (landscape) fullContainer else container) ?: return
        if (getYtbView()?.parent === target) return
        target.addView(youtubeView ?: return, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
