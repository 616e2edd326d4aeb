/*
 * Covers MainActivity's play sheet: the song tab, item and sheet menus, the sleep timer and the
 * folded bottom bar. Each test gets its own activity, built in the field initialisers after the
 * stub server, and then its detail fragment. Tests queue songs from the seed file on the media
 * service player, host song-list rows in a RecyclerView added to the content view, and call the
 * YouTube page's JavaScript bridge directly to report duration, position and state as the page
 * would. A recording analytics shadow lets the share test check the logged event.
 */
package com.solsazo.tygsmusic.ui.play

import com.solsazo.tygsmusic.idleUntil
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.player.SongPlayController
import app.session.UserSessionManager
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.solsazo.tygsmusic.HostMusicApp
import com.solsazo.tygsmusic.MusicApp
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.logic.service.PushAndAnalyticsTest.RecordedAnalytics
import com.solsazo.tygsmusic.ui.custom.ZYoutubePlayerView
import com.solsazo.tygsmusic.ui.MainActivity
import com.solsazo.tygsmusic.ui.login.LoginActivity
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ui.playmenu.SongListAdapter

/** The play sheet in MainActivity: song tab, menus, sleep timer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostMusicApp::class, shadows = [RecordedAnalytics::class])
class PlaySheetTest {
    /**
     * First field, so ApiClient.baseUrl is set before the activity below is built.
     */
    private val server = BackendServer.start(0, "stubs/backend/seed.json").also { ApiClient.baseUrl = it.baseUrl() }
    private val app = RuntimeEnvironment.getApplication() as HostMusicApp
    /**
     * The controller is kept so stop() can pause, stop and destroy the activity.
     */
    private val started = Robolectric.buildActivity(MainActivity::class.java).setup()
    /**
     * Idles once after setup so the sheet's posted start-up work runs before the detail fragment
     * is looked up.
     */
    private val activity = started.get().also { idle() }
    private val detail = activity.supportFragmentManager.findFragmentById(R.id.play_detail_fragment) as PlayDetailFragment
    /**
     * A getter, so each use looks up the current song fragment again.
     */
    private val song get() = detail.childFragmentManager.fragments.filterIsInstance<PlayDetailSongFragment>().first()

    @After fun stop() {
        started.pause().stop().destroy() // the static service listeners let go of the sheet
        server.stop()
    }

    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun until(what: () -> Boolean) = assertTrue(idleUntil(30_000, done = what))

    private val songs = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        .getAsJsonArray("songs").map { Gson().fromJson(it, SongInfo::class.java) }

    /**
     * Maps ids 1, 2 and so on to seed entries 0, 1 and so on, starts at the first, then idles so
     * the sheet updates.
     */
    private fun play(vararg ids: Int): SongPlayController = MusicApp.mediaPlayService!!.player!!.also { it.setPlaylist(ids.map { id -> songs[id - 1] }.toMutableList(), 0); idle() }

    @Test fun nextButtonAdvancesThePlayerAndTheTitleFollows() {
        val player = play(1, 2, 3)
        // Song 1 in the seed is "Despacito"; song 2 is "Shape of You".
        assertEquals("Despacito", song.binding.infoInclude.marqueeTitleText.text.toString())
        song.binding.controllerInclude.playNextButton.performClick()
        idle()
        assertEquals(2, player.currentItem!!.songId)
        assertEquals("Shape of You", song.binding.infoInclude.marqueeTitleText.text.toString())
    }

    @Test fun favouriteLoggedOutOpensLoginLoggedInReachesTheBackend() {
        val player = play(2)
        // While logged out, the favourite button shows the login dialog, whose OK button opens
        // LoginActivity.
        song.binding.controllerInclude.saveLayout.performClick()
        idle()
        song.userManager.loginDialog!!.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        UserSessionManager()._userUid = "u-1001"
        song.binding.controllerInclude.saveLayout.performClick()
        // The flag changes once the backend answers; the server's favourite list then contains the
        // song.
        until { player.currentItem!!.isFavorite == 1 }
        assertTrue(URL(server.baseUrl() + "user/favorite/song?page=1&size=20").readText().contains("Shape of You"))
    }

    private fun songRows(vararg ids: Int): RecyclerView {
        // The adapter is bound to the shared view model and the song fragment, the way its rows
        // are used on the sheet.
        val list = SongListAdapter(ids.map { songs[it - 1] }.toMutableList()).apply { bindViewModel(activity.sharedViewModel, song) }
        val rows = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = list }
        activity.findViewById<ViewGroup>(android.R.id.content).addView(rows, 600, 600)
        idle()
        return rows
    }

    /**
     * Clicks the child view with the given id in the row at that position, then idles.
     */
    private fun RecyclerView.tap(position: Int, id: Int) = findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick().also { idle() }

    private val itemMenu get() = (song.childFragmentManager.findFragmentByTag("PlayItemMenuDialogFragment") as PlayItemMenuDialogFragment).binding

    /**
     * The bridge object registered on the player's web view under BRIDGE; calling it acts as the
     * page reporting events.
     */
    private fun page(player: SongPlayController) = shadowOf(player.youtubeController.playerView).getJavascriptInterface(ZYoutubePlayerView.BRIDGE) as ZYoutubePlayerView.Bridge

    @Test fun itemMenuPlayNextPutsTheSongAfterTheCurrentOne() {
        val player = play(1, 2, 3)
        songRows(4).tap(0, R.id.iv_menu)
        // The menu's duration entry inserts the row's song after the current one: queue 1, 2, 3
        // playing 1 becomes 1, 4, 2, 3.
        itemMenu.duration.performClick()
        assertEquals(listOf(1, 4, 2, 3), player.playlist.map { it.songId })
    }

    @Test fun queueEditsAfterPlayingFromARowLeaveTheRowsAlone() {
        val player = play(5)
        val rows = songRows(1, 2, 3)
        // Tapping row 0 plays the rows' songs, starting with song 1.
        rows.tap(0, R.id.view_root)
        rows.tap(2, R.id.iv_menu)
        itemMenu.duration.performClick()
        // Row 2's song 3 is inserted after the current song 1, giving 1, 3, 2, 3, while the
        // adapter's own list stays 1, 2, 3.
        assertEquals(listOf(1, 3, 2, 3), player.playlist.map { it.songId })
        assertEquals(listOf(1, 2, 3), (rows.adapter as SongListAdapter).data.map { it.songId })
    }

    @Test fun draggingTheSeekBarToTheMiddleSeeksThePageToTheMiddle() {
        val player = play(1)
        // The page reports a 263 s duration, a position of 10 s and state 1.
        page(player).apply { onDuration(263.0); onCurrentSecond(10.0); onStateChange(1) }
        idle()
        val bar = song.binding.controllerInclude.audioSeekBar
        // x is the middle of the track between the paddings.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) / 2f
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to x - 40, MotionEvent.ACTION_MOVE to x, MotionEvent.ACTION_UP to x))
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, bar.height / 2f, 0))
        // The middle of 263 s is about 131500 ms, inside the accepted 120000..145000 window.
        assertTrue(bar.progress.toString(), bar.progress in 120_000..145_000)
        // The seek goes to the page as a javascript:onSeekTo call carrying the bar's progress as a
        // Double.
        assertEquals("javascript:onSeekTo(${bar.progress.toDouble()})", shadowOf(player.youtubeController.playerView).lastLoadedUrl)
    }

    @Test fun theMiniBarShowsPauseWhilePlayingAndPlayWhilePaused() {
        val page = page(play(1))
        // State 1 from the page shows the pause icon on the mini bar, and state 2 shows the play
        // icon.
        page.onStateChange(1)
        idle()
        assertEquals(R.drawable.icon_player_pause, shadowOf(detail.binding.includeBottomBar.ivPlay.drawable).createdFromResId)
        page.onStateChange(2)
        idle()
        assertEquals(R.drawable.icon_player_play, shadowOf(detail.binding.includeBottomBar.ivPlay.drawable).createdFromResId)
    }

    @Test fun likeLoggedOutOpensLoginLoggedInLikesAndTheIconFollows() {
        play(1)
        val like = song.binding.infoInclude.arrowIcon
        // While logged out, the like button only shows the login dialog.
        like.performClick()
        idle()
        assertTrue(song.userManager.loginDialog!!.isShowing)
        UserSessionManager()._userUid = "u-1001"
        like.performClick()
        // Logged in, the icon changes to liked once the like has been sent.
        until { shadowOf(like.drawable).createdFromResId == R.drawable.icon_play_liked }
    }

    @Test fun sheetDialogsOpenAgainAfterTheyAreClosed() {
        UserSessionManager()._userUid = "u-1001"
        play(1)
        val rows = songRows(2)
        // Taps once, dismisses the dialog, taps again, and requires the dialog to be showing the
        // second time.
        fun reopens(tap: () -> Unit, dialog: () -> DialogFragment?) {
            tap(); idle(); dialog()!!.dismiss(); idle(); tap(); idle()
            assertEquals(true, dialog()!!.dialog?.isShowing)
        }
        reopens({ song.binding.controllerInclude.addPlaylistLayout.performClick() }) { song.playlistAddDialog }
        reopens({ song.binding.controllerInclude.commentLayout.performClick() }) { song.commentDialog }
        // The row menu's count entry opens the adapter's playlist dialog.
        reopens({ rows.tap(0, R.id.iv_menu); itemMenu.count.performClick() }) { (rows.adapter as SongListAdapter).playlistDialog }
    }

    /** Opens the sheet's menu and gives its rows. */
    private fun menu() = detail.binding.includeTitle.menuButton.performClick().let { idle(); detail.menuDialog!!.binding }

    @Test fun choosing24MinutesAndDoneStartsTheCountdownShownOnThePanel() {
        play(1)
        menu().tvCountdown.performClick()
        idle()
        val chooser = detail.childFragmentManager.findFragmentByTag("PlayCountdownChooseDialogFragment") as PlayCountdownChooseDialogFragment
        val wheel = chooser.binding.wheelLayout.wheelView
        // The wheel opens on 25 minutes.
        val at25 = wheel.data.indexOf(25)
        assertEquals(at25, wheel.value)
        shadowOf(wheel).onValueChangeListener.onValueChange(wheel, at25, at25 + 1) // the wheel settles on 24
        idle()
        // Moving the wheel alone starts nothing; remainingMillis stays 0.
        assertEquals(0L, app.countDown.get().remainingMillis) // nothing starts before Done
        // The title view acts as Done and starts the countdown.
        chooser.binding.titleView.performClick()
        // One second later, 24 minutes show as 23:59.
        idle(1000)
        assertEquals("23:59", song.binding.countdownInclude.tvTime.text.toString())
        // A sheet that opens while a countdown exists replays its state to every panel.
        fun startButtonAfterAnotherSheetOpens() = Robolectric.buildActivity(MainActivity::class.java).setup()
            .also { idle() }.pause().stop().destroy().let { song.binding.countdownInclude.tvStart.text.toString() }
        // While the countdown runs, the start button reads pause.
        assertEquals(activity.getString(R.string.pause), startButtonAfterAnotherSheetOpens())
        // Tapping it pauses the countdown, so the button then reads continue.
        song.binding.countdownInclude.tvStart.performClick()
        idle()
        assertEquals(activity.getString(R.string.continue_str), startButtonAfterAnotherSheetOpens())
        // Closing resets the panel to 00:00 and clears the remaining time.
        song.binding.countdownInclude.tvClose.performClick()
        idle()
        assertEquals("00:00", song.binding.countdownInclude.tvTime.text.toString())
        assertEquals(0L, app.countDown.get().remainingMillis)
    }

    @Test fun theSongIntroAlertClosesOnIKnow() {
        play(1)
        // The song intro entry opens an alert whose OK button closes it.
        menu().tvSongIntro.performClick()
        idle()
        val alert = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        alert.findViewById<View>(R.id.tv_ok).performClick()
        assertFalse(alert.isShowing)
    }

    @Test fun theSheetMenuSharesThePlayingSongsLink() {
        play(2)
        detail.binding.includeTitle.menuButton.performClick()
        idle()
        // Cleared after the menu opened, so only the share tap can add the expected event.
        RecordedAnalytics.events.clear()
        detail.menuDialog!!.binding.tvShare.performClick()
        var shared: android.content.Intent? = null
        // The share may start later, so the test polls for the first started intent and keeps it.
        until { shadowOf(activity).nextStartedActivity?.also { shared = it } != null }
        // The started intent wraps the send intent in EXTRA_INTENT; the link is that intent's
        // text.
        val text = shared!!.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.getStringExtra(android.content.Intent.EXTRA_TEXT)!!
        // The link names the playing song 2 on the stub server.
        assertTrue(text, text.endsWith(server.baseUrl() + "share?type=1&id=2"))
        assertTrue(RecordedAnalytics.events.any { it.first == "play_detail_menu_share" })
    }

    @Test fun tapsOnTheFoldedBarStayOnTheBar() {
        play(1)
        val bar = detail.binding.includeBottomBar
        fun tapAt(view: View, dx: Float, dy: Float) {
            // The view's position in window coordinates, so the taps go where the view is drawn.
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                // Dispatched through the decor view, so the whole hierarchy decides which view
                // receives the tap.
                activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + dx, at[1] + dy, 0))
            idle()
        }
        // Taps near the right edge of the singer text, then near the bar's bottom-right corner.
        tapAt(bar.tvSinger, bar.tvSinger.width - 2f, bar.tvSinger.height / 2f)
        tapAt(bar.root, bar.root.width - 2f, bar.root.height - 2f)
        // Neither tap changed the pager page or opened the sheet menu, whose dialog was never
        // created.
        assertEquals(0, detail.binding.vpLayout.currentItem)
        assertEquals(null, detail.menuDialog?.dialog?.isShowing)
    }
}
