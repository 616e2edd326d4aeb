/*
 * Tests the web player controller on its own. Loading an id writes it into the page HTML, bridge
 * events become PlayerState values and progress callbacks, and seek and pause become javascript:
 * URLs loaded on the view. The listener set in init records every state, the last progress pair
 * and the last formatted strings into fields. The single test reads these fields after idling the
 * main looper.
 */
package app.player

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.solsazo.tygsmusic.ui.custom.ZYoutubePlayerView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YoutubePlayerControllerTest {
    private val controller = YoutubePlayerController(RuntimeEnvironment.getApplication())
    private val view = shadowOf(controller.playerView)
    private val page get() = view.getJavascriptInterface(ZYoutubePlayerView.BRIDGE) as ZYoutubePlayerView.Bridge
    private val states = mutableListOf<PlayerState>()
    /**
     * Holds the first and second Long arguments of onProgress, in the order they arrive: duration,
     * then position, in milliseconds.
     */
    private var progress = 0L to 0L
    private var formats = "" to ""

    init {
        // Attached like the app's container, so posts to the view run.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(controller.playerView)
        controller.listener = object : PlayerCallback<PlayItem> {
            override fun onStateChanged(state: PlayerState) { states.add(state) }
            override fun onMetadata(data: String?) {}
            override fun onItemChanged(source: PlaySource, item: PlayItem?) {}
            override fun onProgress(duration: Long, position: Long, durationFormat: String, currentFormat: String) {
                progress = duration to position
                formats = durationFormat to currentFormat
            }
        }
    }

    @Test
    fun pageEventsBecomeStatesAndProgressAndCommandsReachThePage() {
        controller.loadUrl("abc123")
        assertEquals("abc123", controller.playerView.videoId)
        assertTrue(view.lastLoadDataWithBaseURL.data.contains("videoId:'abc123'"))

        // A ready page makes the controller send playVideo.
        page.onReady()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:playVideo()", view.lastLoadedUrl)

        // Page seconds are truncated to whole seconds before becoming milliseconds. 215.4 gives
        // 215_000 and 61.9 gives 61_000, formatted as "03:35" and "01:01".
        page.onDuration(215.4)
        page.onCurrentSecond(61.9)
        page.onStateChange(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlayerState.STATE_PLAYING, controller.state)
        assertEquals(215_000L to 61_000L, progress)
        assertEquals("03:35" to "01:01", formats)
        // 62.2 seconds is expected as 62_000, checked only after 500 ms of looper time has run.
        page.onCurrentSecond(62.2)
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        assertEquals(62_000L, progress.second)

        controller.seekTo(90_000)
        assertEquals("javascript:onSeekTo(90000.0)", view.lastLoadedUrl)
        controller.pause()
        assertEquals("javascript:pauseVideo()", view.lastLoadedUrl)
        page.onStateChange(2)
        // Codes 2 and 0 map to PAUSE and ENDED. The error string "150" yields STATE_ERROR, which
        // is expected before them in the recorded order.
        page.onStateChange(0)
        page.onError("150")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf(PlayerState.STATE_PLAYING, PlayerState.STATE_ERROR, PlayerState.STATE_PAUSE, PlayerState.STATE_ENDED),
            states,
        )
    }
}
