/*
 * Drives the lyrics tab, the lyrics background picker and the comment dialog of MainActivity's
 * play sheet against the stub backend. The same seed file the server loads is parsed here, so
 * tests can queue songs the server knows. Each test builds MainActivity through start(), which
 * keeps the controller so stop() can tear every instance down. Songs are then queued on the app's
 * media service player. Waiting either idles the main looper for a fixed time or polls idleUntil
 * for up to 30 s, and login is done by setting UserSessionManager's uid directly.
 */
package com.solsazo.tygsmusic.ui.play

import com.solsazo.tygsmusic.idleUntil
import com.solsazo.tygsmusic.plainApi
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.binding.AbstractSongCommentBinding
import app.session.UserSessionManager
import backend.BackendServer
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.solsazo.tygsmusic.HostMusicApp
import com.solsazo.tygsmusic.MusicApp
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SongCommentInfo
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.MainActivity
import java.io.File
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ui.adapter.SongCommentAdapter

/** The lyrics tab with its background picker, and the comments of the playing song. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostMusicApp::class)
class LyricsCommentsTest {
    /**
     * Started first, so ApiClient.baseUrl points at this server before any activity makes a
     * request.
     */
    private val server = BackendServer.start(0, "stubs/backend/seed.json").also { ApiClient.baseUrl = it.baseUrl() }
    /**
     * Lazy, so the client is created only by tests that add comments directly; it uses the same
     * server URL.
     */
    private val api by lazy { plainApi(server.baseUrl()) }
    /**
     * The seed's songs in file order; play() picks them by 1-based id.
     */
    private val songs = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        .getAsJsonArray("songs").map { Gson().fromJson(it, SongInfo::class.java) }

    /**
     * Every activity a test builds, including the second one in the background test, so stop() can
     * destroy them all.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    @After fun stop() {
        started.forEach { it.pause().stop().destroy() } // the static service listeners let go of the sheets
        server.stop()
    }

    /**
     * Advances the main looper's clock by ms, 300 by default, running the tasks that fall due in
     * that time.
     */
    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun until(what: () -> Boolean) = assertTrue(idleUntil(30_000, done = what))

    private fun start(): PlayDetailFragment {
        // The controller is recorded before anything else can fail, so stop() still tears it down.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started.add(it) }.get()
        idle()
        // The play sheet is found by its container id in the activity layout.
        return activity.supportFragmentManager.findFragmentById(R.id.play_detail_fragment) as PlayDetailFragment
    }

    private fun PlayDetailFragment.lyrics() = childFragmentManager.fragments.filterIsInstance<PlayDetailLyricsFragment>().first()
    /**
     * Maps ids 1, 2 and so on to seed entries 0, 1 and so on, starts the queue at its first song,
     * then idles so the sheet reacts.
     */
    private fun play(vararg ids: Int) =
        MusicApp.mediaPlayService!!.player!!.also { it.setPlaylist(ids.map { id -> songs[id - 1] }.toMutableList(), 0); idle() }

    @Test fun lyricsOfTheCurrentSongAreShownAndAFailedLoadShowsRetry() {
        val detail = start()
        // The tab is selected before songs are queued, so the lyrics load as the first song
        // starts.
        detail.binding.includeTitle.lyricsTab.performClick()
        val player = play(1, 2)
        val lyrics = detail.lyrics()
        // The first song's lyrics contain "Fonsi".
        until { lyrics.binding.tvLyrics.text.contains("Fonsi") }
        // Port 1 on the loopback address is not served here, so the next song's lyrics request
        // fails.
        ApiClient.baseUrl = "http://127.0.0.1:1/"
        player.playNext()
        val status = lyrics.binding.multipleView
        // The retry control is the one visible child of the status view that has a click listener;
        // singleOrNull gives null while there is none or more than one.
        fun retry() = (0 until status.childCount).map(status::getChildAt).singleOrNull { it.visibility == View.VISIBLE && it.hasOnClickListeners() }
        until { retry() != null }
        // A failed load leaves no lyrics text behind from the previous song.
        assertEquals("", lyrics.binding.tvLyrics.text.toString())
        ApiClient.baseUrl = server.baseUrl()
        // With the server URL restored, retrying loads the second song's lyrics, which contain
        // "lover".
        retry()!!.performClick()
        until { lyrics.binding.tvLyrics.text.contains("lover") }
    }

    @Test fun aChosenBackgroundIsKeptAndRestored() {
        var detail = start()
        play(1)
        detail.binding.includeTitle.lyricsTab.performClick()
        idle()
        detail.lyrics().binding.llChangeBg.performClick()
        idle()
        val picker = detail.lyrics().lyricsBgDialog as PlayLyricsBgDialogFragment
        // Scrolling first makes sure a holder exists for position 3.
        picker.binding.rvList.scrollToPosition(3)
        idle()
        picker.binding.rvList.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.view_root).performClick()
        picker.binding.tvDone.performClick()
        idle()
        // The tapped entry's large image is now the lyrics background.
        assertEquals(R.drawable.image_lyrics_bg_big_3, shadowOf(detail.lyrics().binding.ivBg.drawable).createdFromResId)
        assertEquals(true, detail.lyrics().playViewModel.loadingState.value)

        // A second MainActivity must show the same background, so the choice outlives the first
        // activity.
        detail = start()
        play(1)
        detail.binding.includeTitle.lyricsTab.performClick()
        idle()
        assertEquals(R.drawable.image_lyrics_bg_big_3, shadowOf(detail.lyrics().binding.ivBg.drawable).createdFromResId)
    }

    /**
     * Opens the comment dialog from the song tab's comment button and returns it by its tag.
     */
    private fun PlayDetailFragment.comments(): PlayCommentDialogFragment {
        childFragmentManager.fragments.filterIsInstance<PlayDetailSongFragment>().first().binding.controllerInclude.commentLayout.performClick()
        idle()
        return childFragmentManager.findFragmentByTag("PlayCommentDialogFragment") as PlayCommentDialogFragment
    }

    @Test fun writingAsksALoggedOutUserToLogInASentCommentIsAddedAndAnEmptyOneIsNotSent() {
        val detail = start()
        play(1)
        val comments = detail.comments()
        // The seed holds two comments for song 1.
        until { comments.commentAdapter.data.size == 2 }
        // While logged out, tapping to write shows the login dialog and no edit dialog is created.
        comments.binding.countView.performClick()
        idle()
        assertTrue(comments.userManager.loginDialog!!.isShowing)
        assertEquals(null, comments.editDialog)
        UserSessionManager()._userUid = "u-1001"
        comments.binding.countView.performClick()
        idle()
        val edit = comments.editDialog!!
        // A blank comment is rejected with the content_not_empty toast instead of being sent.
        edit.binding.input.setText("   ")
        edit.binding.status.performClick()
        assertEquals(edit.getString(R.string.content_not_empty), ShadowToast.getTextOfLatestToast())
        edit.binding.input.setText("Great song")
        edit.binding.status.performClick()
        // The sent comment is added to the top of the list, and the count label becomes "(3)".
        until { comments.commentAdapter.data.size == 3 }
        assertEquals("Great song", comments.commentAdapter.data[0].content)
        assertEquals("(3)", comments.binding.commentView.text.toString())
    }

    @Test fun aSongWith25CommentsShowsThemAll() {
        // 23 added plus the 2 seeded comments gives 25, and all of them must reach the adapter.
        repeat(23) { runBlocking { api.addSongComment(1, "1", "comment $it") } }
        val detail = start()
        play(1)
        val comments = detail.comments()
        until { comments.commentAdapter.data.size == 25 }
    }

    @Test fun rowsShowTheirOwnCommentAfterAScrollAndACommentSentAfterAFullPageShowsFirst() {
        // 46 added plus 2 seeded gives 48 comments.
        repeat(46) { runBlocking { api.addSongComment(1, "1", "comment $it") } }
        UserSessionManager()._userUid = "u-1001"
        val detail = start()
        play(1)
        val comments = detail.comments()
        val rows = comments.binding.commentList
        // The content text bound at that position, or null when no holder is bound there.
        fun shown(position: Int) = (rows.findViewHolderForAdapterPosition(position) as BaseDataBindingHolder<*>?)
            ?.let { (it.dataBinding as AbstractSongCommentBinding).contentView.text.toString() }
        until { comments.commentAdapter.data.size == 48 }
        until { shown(0) != null }
        // Scrolls half a screen per poll until the last row, 47, is bound.
        until { rows.scrollBy(0, rows.height / 2); shown(47) != null }
        (0 until rows.childCount).map { rows.getChildAdapterPosition(rows.getChildAt(it)) }.filter { it in 0..47 }
            .forEach { assertEquals(comments.commentAdapter.data[it].content, shown(it)) }
        // After the full list has loaded and been scrolled, a new comment is written.
        comments.binding.countView.performClick()
        idle()
        comments.editDialog!!.binding.input.setText("Great song")
        comments.editDialog!!.binding.status.performClick()
        // The new comment goes to index 0 even though all 48 comments are already loaded.
        until { comments.commentAdapter.data[0].content == "Great song" }
        rows.scrollToPosition(0)
        // The row at the top shows the new comment, not content left over from a recycled row.
        until { shown(0) == "Great song" }
    }

    @Test fun lyricsAddToPlaylistOpensAgainAfterItIsClosed() {
        // Logged in, so the add-to-playlist button opens its dialog rather than the login dialog.
        UserSessionManager()._userUid = "u-1001"
        val detail = start()
        play(1)
        val lyrics = detail.lyrics()
        lyrics.binding.llAddPlaylist.performClick()
        idle()
        lyrics.playlistAddDialog!!.dismiss()
        idle()
        lyrics.binding.llAddPlaylist.performClick()
        idle()
        // After being dismissed, the same button shows the dialog again.
        assertEquals(true, lyrics.playlistAddDialog!!.dialog?.isShowing)
    }

    @Test fun commentDatesShowTheYearOnlyForOtherYears() {
        val year = Calendar.getInstance()[Calendar.YEAR]
        // Gson's lenient parsing accepts the single-quoted JSON written here.
        fun comment(time: String) = Gson().fromJson("{content:'c',localTime:'$time'}", SongCommentInfo::class.java)
        val activity = start().requireActivity()
        // A bare list in the activity's content view, sized 600x600, so rows are bound and laid
        // out.
        val rows = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.findViewById<ViewGroup>(android.R.id.content).addView(rows, 600, 600)
        fun shown(time: String): String {
            // A fresh adapter on each call puts that one comment at position 0.
            rows.adapter = SongCommentAdapter(mutableListOf(comment(time)))
            idle()
            return rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_comment_time).text.toString()
        }
        // A date in the current year is shown as month, day and time only.
        assertEquals("03月04日 05:06", shown("$year-03-04 05:06:07"))
        // A date in another year also shows the year.
        assertEquals("2001年03月04日 05:06", shown("2001-03-04 05:06:07"))
    }
}
