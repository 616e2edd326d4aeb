/*
 * Tests of the music player service under the real application class, taking the media service,
 * its player and the player's web view from the host app. The constructor shows the view in a
 * fresh activity, registers the service with PlaybackManager and sets the play source. pageState
 * then feeds a player state code through the view's JavaScript bridge and drains the looper.
 */
package com.solsazo.tygsmusic.logic.service

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.WindowManager
import app.transport.upload.DelayedAction
import app.player.PlaySource
import app.player.PlayerManager
import app.player.PlayerState
import com.solsazo.tygsmusic.HostMusicApp
import com.solsazo.tygsmusic.ui.custom.ZYoutubePlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import playback.PlaybackManager
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = HostMusicApp::class)
class PlayServicesTest {
    private val host = RuntimeEnvironment.getApplication() as HostMusicApp
    private val service = host.media.get()
    private val player = service.player!!
    private val view = player.youtubeController.playerView

    init {
        Robolectric.buildActivity(Activity::class.java).setup().get().apply {
            (view.parent as? android.view.ViewGroup)?.removeView(view) // the overlay may have placed it after an earlier MainActivity test
        }.setContentView(view)
        PlaybackManager.setMediaPlayer(service)
        PlayerManager.currentType = PlaySource.MUSIC_TYB
    }

    private fun pageState(code: Int) {
        // Loads a video id first when the view has no listener yet.
        if (view.listener == null) player.getPlayer().loadUrl("abc123")
        (shadowOf(view).getJavascriptInterface(ZYoutubePlayerView.BRIDGE) as ZYoutubePlayerView.Bridge).onStateChange(code)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun notificationPlayActionPausesThePlayer() {
        pageState(1)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(4, notification.actions.size)
        // Sends the notification's second action; the player answers by loading the pauseVideo
        // JavaScript URL into the view.
        notification.actions[1].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:pauseVideo()", shadowOf(view).lastLoadedUrl)
        // playerState follows what the page reports: state 2 coming back gives STATE_PAUSE.
        pageState(2)
        assertEquals(PlayerState.STATE_PAUSE, player.playerState)
    }

    @Test
    fun countdownAtZeroPausesPlayback() {
        pageState(1)
        val countDown = host.countDown.get()
        var finished = false
        countDown.addListener(object : MusicCountDownService.CountDownListener {
            override fun onTick2(ms: Long) {}
            override fun onFinish2() { finished = true }
            override fun onStart() {}
            override fun onPause() {}
            override fun onCancel() {}
        })
        // The 1000 ms countdown runs for 600 ms, then toggle holds it for 2 s, so about 400 ms
        // remain, checked as 1..500; the second toggle resumes it, and 1 s more finishes it.
        countDown.start(1_000)
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS)
        countDown.toggle()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertTrue(countDown.remainingMillis in 1..500)
        countDown.toggle()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue(finished)
        // Reaching zero pauses through the same pauseVideo call the notification uses.
        assertEquals("javascript:pauseVideo()", shadowOf(view).lastLoadedUrl)
    }

    @Test
    fun overlayShowsThePlayerFollowsTheDragAndIsRemovedInTheBottomZone() {
        // Running DelayedAction puts the player view inside the service's attached floating view.
        DelayedAction(view, PlayerManager).run()
        val floating = service.floatingView
        assertTrue(floating.attached && floating.parent != null)
        assertSame(floating, view.parent)
        floating.layout(0, 0, 192, 108)
        val height = service.resources.displayMetrics.heightPixels
        fun touch(action: Int, y: Float) = floating.onTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        // A press at y 10 and a move to y 60 put the window's y at 50, the drag distance.
        touch(MotionEvent.ACTION_DOWN, 10f)
        touch(MotionEvent.ACTION_MOVE, 60f)
        assertEquals(50, (floating.layoutParams as WindowManager.LayoutParams).y)
        // Dragging to the screen height and releasing there lands in the bottom zone, so once the
        // looper runs the floating view has no parent.
        touch(MotionEvent.ACTION_MOVE, height.toFloat())
        touch(MotionEvent.ACTION_UP, height.toFloat())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, floating.parent)
    }
}
