/*
 * Robolectric UI tests for the playlist screens, each run against a new local BackendServer
 * started from the same seed file, with ApiClient aimed at it. The order in start matters: the
 * server starts first, then the base URL is set, then a user is logged in, all before any test
 * builds MainActivity. Tests drive views directly with performClick and setText, then poll with
 * waitFor, which idles the main looper until a condition holds, because backend answers arrive on
 * other threads in real time. Outcomes are checked on screen and again through a separate plain
 * API client on the same server, so each test shows the change reached the backend and not only
 * the adapter.
 */
package com.solsazo.tygsmusic.ui.playlist

import com.solsazo.tygsmusic.idleUntil
import com.solsazo.tygsmusic.plainApi
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import api.ApiClient
import app.binding.MainBaseBinding
import app.session.UserSessionManager
import app.ui.listeners.MusicAlertDialog
import backend.BackendServer
import com.google.gson.Gson
import com.solsazo.tygsmusic.HostMusicApp
import com.solsazo.tygsmusic.MusicApp
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.logic.bean.UserInfo
import com.solsazo.tygsmusic.ui.MainActivity
import kotlinx.coroutines.runBlocking
import navigation.CollectionUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import app.binding.PlaylistDetailBinding5
import app.binding.PlaylistDetailBinding3

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostMusicApp::class)
class PlaylistTest {
    private lateinit var server: BackendServer
    /**
     * Lazy so that it is built after start has assigned server; reading it before start runs would
     * throw because the lateinit field is still unset.
     */
    private val api by lazy { plainApi(server.baseUrl()) }

    @Before fun start() {
        // A new server per test means playlists, likes and songs added in one test never leak into
        // the next.
        server = BackendServer.start(0, "stubs/backend/seed.json")
        // Must be set before main() builds MainActivity, so the app's own requests reach this
        // server rather than a default one.
        ApiClient.baseUrl = server.baseUrl()
        logIn("u-1001")
    }

    @After fun stop() = server.stop()

    /** Stores the user as the login screen's receiver does. */
    private fun logIn(uid: String) = UserSessionManager().apply {
        // Writes the same two session values the app reads: the user serialized to JSON plus the
        // bare uid. The first test calls logIn("") and then expects the login prompt, so that uid
        // counts as logged out for the create button.
        _userInfo = Gson().toJson(UserInfo(null, null, null, 1, "Tygs Listener", null, uid, 1))
        _userUid = uid
    }

    /**
     * Kotlin evaluates arguments left to right, so the message, and with it state(), is built once
     * before idleUntil starts waiting. The wait is bounded at 120 seconds and fails the test with
     * that message when it runs out.
     */
    private fun waitFor(what: String, state: () -> Any? = { "" }, cond: () -> Boolean) =
        assertTrue("timed out: $what ${state()}", idleUntil(120_000, done = cond))

    /**
     * setup() takes the activity through create, start and resume, and each call builds a new
     * MainActivity.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private fun tab(main: MainActivity): PlaylistFragment {
        (main.binding as MainBaseBinding).bottomNavigation.selectTab(1)
        // Idling lets the tab's fragment transaction commit; without it the filter below finds
        // nothing and single() throws.
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.fragments.filterIsInstance<PlaylistFragment>().single()
    }
    private fun nav(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.nav_main_fragment) as NavHostFragment
    /**
     * The visible screen is the nav host's primary navigation fragment, which is null until a
     * destination is shown.
     */
    private fun screen(main: MainActivity): Fragment? = nav(main).childFragmentManager.primaryNavigationFragment
    private inline fun <reified T : Fragment> open(main: MainActivity): T {
        // Navigation commits asynchronously, so the wait checks both the fragment type and that
        // its view has been created before the test touches its binding.
        waitFor("screen " + T::class.simpleName) { screen(main) is T && screen(main)!!.view != null }
        return screen(main) as T
    }

    /**
     * The cast makes a test fail at once when the latest dialog is of some other type.
     */
    private fun alert() = ShadowDialog.getLatestDialog() as MusicAlertDialog
    /**
     * Idling after the click runs the dialog's handlers before the caller checks the result.
     */
    private fun click(dialog: MusicAlertDialog, id: Int) { dialog.findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }
    /**
     * runBlocking makes the test thread wait for the server's answer, so the playlist exists
     * before the screen is built.
     */
    private fun createPlaylist(title: String) = runBlocking { api.saveUserPlaylist(title, null, null, null) }
    private fun userPlaylists() = runBlocking { api.getUserPlaylist() }.data!!.userPlaylist!!
    /**
     * first throws NoSuchElementException when no returned record has this id, which ends the test
     * early with a clear cause.
     */
    private fun song(id: Int): SongInfo = runBlocking { api.playlistSong(1, 1, 10) }.data!!.records.first { it.songId == id }

    /** Creates the user's playlist "Road Mix" and opens its detail screen. */
    private fun ownPlaylistDetail(): Pair<MainActivity, Int> {
        createPlaylist("Road Mix")
        // Index 0 is the new playlist because the seeded user starts with none; the first test
        // asserts a count of zero after a refused create.
        val id = userPlaylists()[0].playlistId
        val main = main()
        CollectionUtils.navigate(main, R.id.action_to_playlistDetailByUserCreateFragment, Bundle().apply { putInt("playlistId", id) })
        return main to id
    }

    /**
     * A logged-out tap shows the login alert and opens no create dialog; after logging in, a blank
     * name is refused with a toast and sends nothing, and a padded name is saved trimmed.
     */
    @Test fun createNeedsLoginAndANonEmptyTrimmedName() {
        logIn("")
        val main = main()
        val tab = tab(main)
        tab.binding.selfLayout.binding.tvCreatePlaylist.performClick()
        assertEquals(main.getString(R.string.function_login), alert().findViewById<TextView>(R.id.tv_content).text.toString())
        assertNull(tab.childFragmentManager.findFragmentByTag("PlaylistAddDialogFragment"))

        // The same tab instance is reused, so the next tap reads the session written here.
        logIn("u-1001")
        tab.binding.selfLayout.binding.tvCreatePlaylist.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = tab.childFragmentManager.findFragmentByTag("PlaylistAddDialogFragment") as PlaylistCreateDialogFragment
        dialog.binding.input.setText("   ")
        dialog.binding.done.performClick()
        assertEquals(main.getString(R.string.playlist_name_not_empty), ShadowToast.getTextOfLatestToast())
        assertEquals(0, userPlaylists().size)

        dialog.binding.input.setText("  Road Mix ")
        dialog.binding.done.performClick()
        waitFor("new playlist in the tab") { tab.userPlaylistAdapter.data.map { it.title } == listOf("Road Mix") }
        assertEquals(listOf("Road Mix"), userPlaylists().map { it.title })
        // One playlist gives this count label text under the list header.
        assertEquals("（1）", tab.binding.selfLayout.binding.tvSongCount.text.toString())
    }

    /**
     * Three playlists are created in order; ticking rows 1 and 3 selects Morning and Night, so
     * after one done tap the per-playlist song counts read 1, 0, 1 in creation order.
     */
    @Test fun addsASongToEverySelectedPlaylist() {
        createPlaylist("Morning"); createPlaylist("Evening"); createPlaylist("Night")
        val main = main()
        val dialog = PlaylistAddDialogFragment.newInstance(song(2))
        dialog.show(main.supportFragmentManager, "add")
        waitFor("user playlists listed") { dialog.adapter.data.size == 3 }
        val rows = dialog.mBinding.list
        for (row in listOf(1, 3)) { // the header is row 0
            // A RecyclerView only has holders for rows that are laid out, so each row is scrolled
            // into view and awaited before it is clicked.
            rows.scrollToPosition(row)
            waitFor("row $row laid out") { rows.findViewHolderForAdapterPosition(row) != null }
            rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        }
        dialog.requireView().findViewById<View>(R.id.tv_done).performClick()
        waitFor("added toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.add_success) }
        assertEquals(listOf(1, 0, 1), userPlaylists().map { it.num })
    }

    /**
     * Song 1 is liked through the API first, so the header row shows a liked count of 1. Adding
     * song 2 through that row makes the liked list read 2 then 1, newest first.
     */
    @Test fun theLikedRowShowsTheLikedCountAndAddsTheSongToLikedSongs() {
        runBlocking { api.favoriteSong("1", "1") }
        val main = main()
        val dialog = PlaylistAddDialogFragment.newInstance(song(2))
        dialog.show(main.supportFragmentManager, "add")
        waitFor("liked count") { dialog.headViewBinding?.item?.tvSongCount?.text == main.getString(R.string.playlist_num_unit, "1") }
        dialog.headViewBinding!!.item.rootLayout.performClick()
        dialog.requireView().findViewById<View>(R.id.tv_done).performClick()
        waitFor("added toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.add_success) }
        assertEquals(listOf(2, 1), runBlocking { api.getUserFavoriteSong(1, 20) }.data!!.records.map { it.songId })
    }

    @Test fun deletesASongOnlyAfterConfirming() {
        createPlaylist("Road Mix")
        val id = userPlaylists()[0].playlistId
        // Songs 1 and 3 are put into the playlist through the API so the detail screen opens with
        // two rows.
        runBlocking { api.userPlaylistAddSong("1", null, listOf(id)); api.userPlaylistAddSong("3", null, listOf(id)) }
        val main = main()
        val tab = tab(main)
        waitFor("own playlist listed") { tab.userPlaylistAdapter.data.size == 1 && tab.binding.selfLayout.binding.rvPlaylist.findViewHolderForAdapterPosition(0) != null }
        tab.binding.selfLayout.binding.rvPlaylist.let { it.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        val detail = open<PlaylistDetailByUserCreateFragment>(main)
        // The state lambda gathers id, title, row count, resume state, current screen and last
        // toast into the timeout message.
        waitFor("songs listed", { "" + detail.playlistId + " " + detail.playlistInfo?.title + " " + detail.adapter.data.size + " " + detail.isResumed + " " + screen(main) + " " + ShadowToast.getTextOfLatestToast() }) { detail.adapter.data.size == 2 }

        // Calling deleteListener directly stands in for tapping a row's delete control. Cancel
        // leaves both rows; OK removes song 1, so the server keeps only song 3.
        detail.adapter.deleteListener!!(detail.adapter.data[0])
        click(alert(), R.id.tv_cancel)
        assertEquals(2, detail.adapter.data.size)
        detail.adapter.deleteListener!!(detail.adapter.data[0])
        click(alert(), R.id.tv_ok)
        waitFor("song removed") { detail.adapter.data.size == 1 }
        assertEquals(listOf(3), runBlocking { api.getUserPlaylistSong(id, 1, 20) }.data!!.records.map { it.songId })
    }

    /**
     * A 400 by 300 PNG written to the cache answers the image pick; the test waits for the upload
     * result, then saves a padded name. The playlist must come back trimmed, with a thumbnail
     * under the server's files path whose download is larger than 100 bytes.
     */
    @Test fun editsNameAndUploadedCover() {
        val (main, id) = ownPlaylistDetail()
        val detail = open<PlaylistDetailByUserCreateFragment>(main)
        waitFor("detail loaded") { detail.playlistInfo != null }
        detail.binding.tvEditIntro.performClick()
        val edit = open<PlaylistDetailEditFragment>(main)

        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        edit.binding.llPlaylistCover.performClick()
        // The cover tap must start an ACTION_PICK activity for a result; receiveResult hands the
        // file Uri back through the activity as a picker would.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitFor("cover uploaded") { edit.uploadFileInfo != null }

        edit.binding.etPlaylistName.setText(" Night Drive ")
        edit.binding.tvDone.performClick()
        // Tapping done saves and navigates back, so the wait ends once the detail destination is
        // current again.
        waitFor("back on the detail") { nav(main).navController.currentDestination?.id == R.id.playlistDetailByUserCreateFragment }
        val saved = runBlocking { api.getUserPlaylistDetail(id) }.data!!
        assertEquals("Night Drive", saved.title)
        assertTrue(saved.thumbnail!!.startsWith(server.baseUrl() + "files/"))
        val stored = OkHttpClient().newCall(Request.Builder().url(saved.thumbnail!!).build()).execute().body!!.bytes()
        assertTrue(stored.size > 100)
    }

    /**
     * A whitespace-only intro gives the content_not_empty toast and the screen stays open, since
     * nothing is saved.
     */
    @Test fun anEmptyIntroIsRefused() {
        val main = main()
        CollectionUtils.navigate(main, R.id.action_to_playlistDetailIntroEditFragment, Bundle().apply { putString("intro", "Old") })
        val intro = open<PlaylistDetailIntroEditFragment>(main)
        intro.binding.introEdit.setText("   ")
        intro.binding.doneButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.getString(R.string.content_not_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(screen(main) is PlaylistDetailIntroEditFragment)
    }

    /**
     * Each tap on the icon flips the list between GONE and VISIBLE.
     */
    @Test fun theFoldIconFoldsAndUnfoldsMyPlaylists() {
        val mine = tab(main()).binding.selfLayout.binding
        mine.imageCreatePlaylist.performClick()
        assertEquals(View.GONE, mine.rvPlaylist.visibility)
        mine.imageCreatePlaylist.performClick()
        assertEquals(View.VISIBLE, mine.rvPlaylist.visibility)
    }

    /**
     * The intro is edited on its own screen, handed back to the edit screen, and saved only when
     * the edit screen's done is tapped.
     */
    @Test fun editedIntroIsSaved() {
        val (main, id) = ownPlaylistDetail()
        val detail = open<PlaylistDetailByUserCreateFragment>(main)
        waitFor("detail loaded") { detail.playlistInfo != null }
        detail.binding.tvEditIntro.performClick()
        open<PlaylistDetailEditFragment>(main).binding.tvPlaylistIntro.performClick()
        val intro = open<PlaylistDetailIntroEditFragment>(main)
        assertEquals("", intro.binding.introEdit.text.toString()) // a new playlist has no intro: the label's prompt is not one
        intro.binding.introEdit.setText("Songs for the night road")
        intro.binding.doneButton.performClick()
        open<PlaylistDetailEditFragment>(main).binding.tvDone.performClick()
        waitFor("back on the detail") { nav(main).navController.currentDestination?.id == R.id.playlistDetailByUserCreateFragment }
        assertEquals("Songs for the night road", runBlocking { api.getUserPlaylistDetail(id) }.data!!.intro)
    }

    @Test fun addSongsScreenAddsTheTappedSong() {
        val (main, id) = ownPlaylistDetail()
        // Opening from the detail screen gives the add screen the playlist it must add to.
        open<PlaylistDetailByUserCreateFragment>(main).binding.includeFunction.addSongLayout.performClick()
        val add = open<PlaylistAddSongFragment>(main)
        waitFor("songs listed") { add.adapter.data.size > 1 && add.binding.rvList.findViewHolderForAdapterPosition(1) != null }
        val song = add.adapter.data[1] as SongInfo
        // Row 0 is a section title, and tapping it adds nothing, as the single-song check at the
        // end shows; row 1 is the first song, added through its own add icon.
        add.binding.rvList.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // a section title: nothing happens
        add.binding.rvList.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_add).performClick()
        waitFor("song added") { runBlocking { api.getUserPlaylistSong(id, 1, 20) }.data!!.records.map { it.songId } == listOf(song.songId) }
    }

    /**
     * Seeded playlist 1 shows three songs and these four header texts; play all makes song 1 the
     * player's current item right after the click, with no wait.
     */
    @Test fun playAllMakesTheFirstSongCurrent() {
        val main = main()
        PlaylistDetailFragment.navigateToDetail(main, 1)
        val detail = open<PlaylistDetailFragment>(main)
        waitFor("songs listed") { detail.adapter.data.size == 3 }
        val header = detail.binding as PlaylistDetailBinding5
        assertEquals(listOf("Global Hits", "Most played", "3 songs", "The biggest songs on YouTube."),
            listOf(header.title, header.subtitle, header.extraInfo, header.description).map { it.text.toString() })
        detail.requireView().findViewById<View>(R.id.ll_play_all).performClick()
        assertEquals(1, (MusicApp.mediaPlayService!!.player!!.currentItem as SongInfo).songId)
    }

    /**
     * Each tap on the save control flips isFavorite between 1 and 0; the server's saved list and
     * the label and icon resource must follow both ways.
     */
    @Test fun savingAnOfficialPlaylistTogglesItInTheSavedList() {
        val main = main()
        PlaylistDetailFragment.navigateToDetail(main, 1)
        val detail = open<PlaylistDetailFragment>(main)
        waitFor("songs listed") { detail.adapter.data.size == 3 }
        fun saved() = runBlocking { api.getUserPlaylist() }.data!!.favoritePlaylist!!.map { it.playlistId }
        val binding = detail.binding as PlaylistDetailBinding5
        val bar = binding.playbackBar as PlaylistDetailBinding3
        fun shown() = bar.tvSave.text.toString() to shadowOf(bar.ivSave.drawable).createdFromResId
        binding.playbackBar.llSavePlaylist.performClick()
        waitFor("saved") { binding.mPlaylistDetail!!.isFavorite == 1 }
        assertEquals(listOf(1), saved())
        assertEquals("Saved" to R.drawable.icon_song_list_collected, shown())
        binding.playbackBar.llSavePlaylist.performClick()
        waitFor("unsaved") { binding.mPlaylistDetail!!.isFavorite == 0 }
        assertEquals(listOf<Int>(), saved())
        assertEquals("Save" to R.drawable.icon_song_list_collect, shown())
    }
}
