/*
 * Robolectric tests for the singer list, subscribed list, singer search and singer detail screens,
 * each against a new BackendServer whose seed holds four singers. Each test gets a fresh
 * MainActivity from start, which stop takes through pause, stop and destroy before the server goes
 * down. Screens are opened through the nav controller, then the helpers lay the root view out at a
 * fixed 1080 by 1920 so list rows get view holders before they are clicked. Logged-in tests write
 * the uid to shared preferences before opening a screen, because the screens read it when they
 * load.
 */
package com.solsazo.tygsmusic.ui.singer

import com.solsazo.tygsmusic.idleUntil
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.binding.ListScreenBase
import app.binding.SearchBinding2
import app.binding.SingerDetailBinding
import app.binding.StatusTextBase
import app.ui.listeners.MusicAlertDialog
import backend.BackendServer
import com.solsazo.tygsmusic.HostMusicApp
import com.solsazo.tygsmusic.MusicApp
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.MainActivity
import com.solsazo.tygsmusic.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = HostMusicApp::class)
class SingerScreensTest {
    private lateinit var server: BackendServer
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before fun start() {
        server = BackendServer.start(0, "stubs/backend/seed.json")
        ApiClient.baseUrl = server.baseUrl()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
    }

    @After fun stop() {
        controller.pause().stop().destroy()
        server.stop()
    }

    /**
     * commit writes synchronously, so the uid is in place before the next screen reads it.
     */
    private fun login() = activity.getSharedPreferences("podio_sp", Context.MODE_PRIVATE).edit().putString("user_login_uid", "u-1001").commit()

    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        // Twenty rounds of 100 ms looper time with a 20 ms real sleep each give background replies
        // about two seconds of simulated time to be posted and handled.
        for (i in 0 until 20) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    /** Waits (backend answers take real time) until [actual] gives [expected], then asserts it. */
    private fun <T> assertSoon(expected: T, actual: () -> T) {
        // The result of idleUntil is ignored; the assertEquals after it reports the mismatch when
        // the value never arrives.
        idleUntil(30_000) { actual() == expected }
        assertEquals(expected, actual())
    }

    private fun layout(f: Fragment) = f.requireView().run {
        // Without an exact measure and layout, Robolectric views stay zero-sized and
        // findViewHolderForAdapterPosition returns null.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun <T : Fragment> open(action: Int, args: android.os.Bundle? = null): T {
        Navigation.findNavController(activity, R.id.nav_main_fragment).navigate(action, args)
        idle()
        @Suppress("UNCHECKED_CAST")
        val f = activity.supportFragmentManager.findFragmentById(R.id.nav_main_fragment)!!.childFragmentManager.primaryNavigationFragment as T
        layout(f)
        return f
    }

    private fun click(f: Fragment, list: RecyclerView, position: Int, id: Int) {
        layout(f)
        // When the item view itself carries the id it is clicked directly, otherwise its child
        // with that id is.
        list.findViewHolderForAdapterPosition(position)!!.itemView.let { if (it.id == id) it else it.findViewById(id) }.performClick()
        idle()
        layout(f)
    }

    private fun names(list: List<com.solsazo.tygsmusic.logic.bean.SingerInfo>) = list.map { it.name }

    /**
     * Filter rows are picked by SingerCategory ordinal, so the row order must match the enum. Of
     * the four seeded singers, the female filter leaves one and the male filter three.
     */
    @Test fun filterChangesList() {
        val f = open<SingerFragment>(R.id.action_to_singerFragment)
        assertSoon(4) { f.adapter.data.size }
        val filters = f.singerFilterBinding.rvList
        click(f, filters, SingerCategory.FEMALE.ordinal, R.id.tv_filter)
        assertSoon(listOf("OneRepublic")) { names(f.adapter.data) }
        click(f, filters, SingerCategory.MALE.ordinal, R.id.tv_filter)
        assertSoon(listOf("Luis Fonsi", "Ed Sheeran", "Wiz Khalifa")) { names(f.adapter.data) }
        click(f, filters, SingerCategory.ALL.ordinal, R.id.tv_filter)
        assertSoon(4) { f.adapter.data.size }
    }

    @Test fun subscribingShowsInTheSubscribedList() {
        login()
        val f = open<SingerFragment>(R.id.action_to_singerFragment)
        val list = (f.binding as ListScreenBase).listView
        assertSoon(4) { f.adapter.data.size }
        // headerLayoutCount plus 1 is the second singer row, data[1], whose subscribe flag must
        // turn to 1 and which then leads the subscribed list.
        click(f, list, f.adapter.headerLayoutCount + 1, R.id.tv_subscribe)
        assertSoon(1) { f.adapter.data[1].isSubscribe }
        assertSoon(listOf("Ed Sheeran")) { names(f.subAdapter.data) }
        f.binding2.seeAllText.performClick()
        idle()
        val subscribed = activity.supportFragmentManager.findFragmentById(R.id.nav_main_fragment)!!.childFragmentManager.primaryNavigationFragment as SingerSubscribeFragment
        assertSoon(listOf("Ed Sheeran")) { names(subscribed.adapter.data) }
    }

    @Test fun subscribedListEmptyStateOffersTheSingers() {
        login()
        val f = open<SingerSubscribeFragment>(R.id.action_to_singerSubscribeFragment)
        // the empty state shows once the subscribed list's load has answered
        assertTrue(idleUntil(30_000) { f.requireView().findViewById<View>(R.id.tv_subscribe_artist) != null })
        val empty = f.requireView().findViewById<View>(R.id.tv_subscribe_artist)
        // The walk climbs from the empty view to the fragment root and requires every view on the
        // way to be VISIBLE, so a hidden parent fails the check.
        assertTrue(generateSequence(empty) { it.parent as? View }.takeWhile { it !== f.requireView() }.all { it.visibility == View.VISIBLE })
        empty.performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_main_fragment)!!.childFragmentManager.primaryNavigationFragment is SingerFragment)
    }

    @Test fun loggedOutSubscribeOpensLogin() {
        val f = open<SingerFragment>(R.id.action_to_singerFragment)
        assertSoon(4) { f.adapter.data.size }
        // The first singer row is tapped logged out: its flag stays 0, an alert appears, and OK
        // must start LoginActivity.
        click(f, (f.binding as ListScreenBase).listView, f.adapter.headerLayoutCount, R.id.tv_subscribe)
        assertEquals(0, f.adapter.data[0].isSubscribe)
        val dialog = ShadowDialog.getLatestDialog() as MusicAlertDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_ok)?.performClick() ?: error("no ok button")
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test fun searchListsMatchingSingers() {
        val f = open<SingerSearchFragment>(R.id.action_to_singerSearchFragment)
        val input = (f.binding as SearchBinding2).input
        input.setText(" sheeran ")
        // The IME search action starts the search; the padded query still matches one singer.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        assertSoon(listOf("Ed Sheeran")) { names(f.adapter.data) }
    }

    @Test fun detailHeaderShowsTheSinger() {
        // singerId 2 is the seeded singer whose name must reach the detail header.
        val f = open<SingerDetailFragment>(R.id.action_to_singerDetailFragment, bundleOf("singerId" to 2))
        assertSoon("Ed Sheeran") { (f.binding as SingerDetailBinding).titleInclude.nameView.text.toString() }
    }

    @Test fun detailSongTapPlaysIt() {
        val f = open<SingerDetailFragment>(R.id.action_to_singerDetailFragment, bundleOf("singerId" to 2))
        val songs = f.childFragmentManager.fragments.filterIsInstance<SingerDetailSongFragment>().single()
        assertSoon(listOf("Shape of You", "Perfect")) { songs.songAdapter.data.map { it.title } }
        // headerLayoutCount plus 1 targets the second song, which must become the player's current
        // item with id 4; the about page's text is then checked from the same screen.
        click(songs, songs.requireView().findViewById(R.id.rv_list)!!, songs.songAdapter.headerLayoutCount + 1, R.id.view_root)
        assertSoon("4") { (MusicApp.mediaPlayService?.player?.currentItem as? SongInfo)?.songId?.toString() }
        val about = f.childFragmentManager.fragments.filterIsInstance<SingerDetailAboutFragment>().single()
        assertSoon("English singer-songwriter.") { (about.binding as StatusTextBase).emptyText.text.toString() }
    }

    @Test fun detailAboutTabTurnsThePage() {
        val f = open<SingerDetailFragment>(R.id.action_to_singerDetailFragment, bundleOf("singerId" to 2))
        val binding = f.binding as app.binding.SingerDetailBinding
        // Tapping the second tab view moves the pager to page 1 within the click, with no idling.
        binding.tabLayout.getChildAt(1).performClick()
        assertEquals(1, binding.viewPager.currentItem)
    }
}
