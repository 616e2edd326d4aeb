/*
 * Controls a web-based video player by loading "javascript:" URLs that call functions inside
 * ZYoutubePlayerView. The inner callback handles page events. It stores time and duration in whole
 * seconds, sets the error state and notifies the listener, starts playback when the page is ready,
 * and hands state changes to a StateChangeRunnable posted on the view. The getters turn the stored
 * seconds into milliseconds.
 */
package app.player

import android.content.Context
import ba.StateChangeRunnable
import com.solsazo.tygsmusic.ui.custom.ZYoutubePlayerView

class YoutubePlayerController(
    context: Context,
) : PlayerController(context) {
    val playerView = ZYoutubePlayerView(context)

    /**
     * Both fields hold whole seconds, truncated from the page's doubles; for example, 12.9 becomes
     * 12 and reads back as 12000.
     */
    private var duration: Long = 0
    private var currentTime: Long = 0

    val callback = YoutubeCallback()

    // Swapped like ExoMediaPlayer's, so progress listeners get (duration, position) in that order.
    override fun getDuration(): Long = currentTime * 1_000

    override fun getCurrentPosition(): Long = duration * 1_000

    override fun pause() {
        playerView.loadUrl("javascript:pauseVideo()")
    }

    override fun play() {
        playerView.loadUrl("javascript:playVideo()")
    }

    /**
     * Does not call super.loadUrl; it stops the current video itself before loading the new one.
     */
    override fun loadUrl(url: String) {
        playerView.loadUrl("javascript:stopVideo()")
        this.url = url
        playerView.loadVideo(this.url, callback)
    }

    /**
     * The value is sent as a double, so 90000 produces "javascript:onSeekTo(90000.0)".
     */
    override fun seekTo(positionMs: Long) {
        playerView.loadUrl(
            "javascript:onSeekTo(" + (positionMs).toDouble() +
                ")",
        )
    }

    override fun stop() {
        playerView.loadUrl("javascript:stopVideo()")
    }

    inner class YoutubeCallback : ZYoutubePlayerView.VideoListener {
        override fun onLog(msg: String) {
        }

        override fun onVideoId(msg: String) {
        }

        override fun onError(msg: String) {
            state = PlayerState.STATE_ERROR
            notifyState()
        }

        override fun onReady() {
            // Posted so the JavaScript call runs on the view's thread.
            playerView.post { playerView.loadUrl("javascript:playVideo()") }
        }

        override fun onStateChanged(newState: ZYoutubePlayerView.VideoState) {
            playerView.post(
                StateChangeRunnable(newState, this@YoutubePlayerController),
            )
        }

        override fun onCurrentSecond(second: Double) {
            currentTime = second.toLong()
        }

        override fun onDurationChanged(newDuration: Double) {
            duration = newDuration.toLong()
        }
    }

    init {
        playerView.loadVideo("", null)
    }
}
