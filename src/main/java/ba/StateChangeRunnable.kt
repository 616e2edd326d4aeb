package ba

import app.player.PlayerController
import app.player.PlayerState
import com.solsazo.tygsmusic.ui.custom.ZYoutubePlayerView.VideoState

/**
 * Applies a web player state to its controller on the UI thread: the PlayerState is set and
 * notified, and progress polling runs only while PLAYING.
 */
class StateChangeRunnable(
    private val newState: VideoState,
    private val controller: PlayerController,
) : Runnable {
    override fun run() {
        controller.state = when (newState) {
            VideoState.PLAYING -> PlayerState.STATE_PLAYING
            VideoState.PAUSED -> PlayerState.STATE_PAUSE
            VideoState.BUFFERING -> PlayerState.STATE_BUFFERING
            VideoState.ENDED -> PlayerState.STATE_ENDED
            VideoState.UNSTARTED, VideoState.CUED -> PlayerState.STATE_IDLE
        }
        controller.handler.removeCallbacks(controller.progressRunnable)
        if (newState == VideoState.PLAYING) controller.handler.post(controller.progressRunnable)
        controller.notifyState()
    }
}
