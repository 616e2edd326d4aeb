/*
 * Tests the app's start paths. The splash screen hands over to MainActivity and its four tabs, the
 * splash checks ad placement P10, a scheme extra is forwarded as a VIEW intent, and musicplay
 * links either play a song or open a playlist. Each test runs against its own backend stub.
 * waitFor pumps the main looper for up to 30 s, main builds MainActivity with an optional link as
 * its data, and destination reads the navigation controller's current screen.
 */
package com.solsazo.tygsmusic.ui

import com.solsazo.tygsmusic.idleUntil
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.Navigation
import api.ApiClient
import app.binding.MainBaseBinding
import backend.BackendServer
import com.solsazo.tygsmusic.HostMusicApp
import com.solsazo.tygsmusic.MusicApp
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.logic.service.PushAndAnalyticsTest.RecordedAnalytics
import com.solsazo.tygsmusic.ui.home.HomeFragment
import com.solsazo.tygsmusic.ui.playlist.PlaylistFragment
import com.solsazo.tygsmusic.ui.search.SearchByYtbFragment
import com.solsazo.tygsmusic.ui.splash.SplashActivity
import com.solsazo.tygsmusic.ui.user.UserFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostMusicApp::class, shadows = [RecordedAnalytics::class])
class MainStartTest {
    private val app = RuntimeEnvironment.getApplication() as HostMusicApp
    private val looper = shadowOf(Looper.getMainLooper())
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.start(0, "stubs/backend/seed.json")
        ApiClient.baseUrl = server.baseUrl()
    }

    @After
    fun stopBackend() = server.stop()

    private fun waitFor(condition: () -> Boolean) = idleUntil(30_000, done = condition)

    private fun main(link: String?): MainActivity {
        // A null link leaves the intent without data.
        val intent = Intent(app, MainActivity::class.java).setData(link?.let(Uri::parse))
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun destination(main: MainActivity) =
        Navigation.findNavController(main, R.id.nav_main_fragment).currentDestination?.id

    @Test
    fun splashEndsOnMainShowingItsFourTabs() {
        Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup()
        var next: Intent? = null
        // Reading the started activity takes it off the queue, so it is kept in next inside the
        // condition instead of being read again.
        waitFor { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        looper.idle()
        val b = main.binding as MainBaseBinding
        val pages = b.viewPager.adapter as FragmentPagerAdapter
        // The pager's pages are expected in tab order: home, playlist, search, user.
        assertEquals(
            listOf(HomeFragment::class, PlaylistFragment::class, SearchByYtbFragment::class, UserFragment::class),
            (0 until pages.count).map { pages.getItem(it)::class }
        )
        assertEquals(4, b.bottomNavigation.tabChildren.size)
        // Clicking the third tab selects page index 2.
        b.bottomNavigation.tabChildren[2].performClick()
        assertEquals(2, b.viewPager.currentItem)
    }

    @Test
    fun splashAdGoesToTheLoaderOfTheSeedsPlacement() {
        RecordedAnalytics.events.clear()
        Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup()
        waitFor { shadowOf(app).nextStartedActivity != null }
        // By the time the splash has started its next activity, an is_ad_can_show event for adCode
        // P10 is expected.
        assertTrue(RecordedAnalytics.events.any { it.first == "is_ad_can_show" && it.second?.getString("adCode") == "P10" })
    }

    @Test
    fun splashForwardsASchemeExtraAsAViewIntent() {
        val link = "https://tygsmusic.app/musicplay?songId=2&songType=1"
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java).putExtra("scheme", link)).setup().get()
        // Drains every started intent without waiting, so the forwarding must already have
        // happened during setup; the list is printed if the assertion fails.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.action == Intent.ACTION_VIEW && it.data == Uri.parse(link) })
        assertTrue(splash.isFinishing)
    }

    @Test
    fun musicplayLinkWithSongPlaysThatSong() {
        main("https://tygsmusic.app/musicplay?songId=2&songType=1")
        val player = MusicApp.mediaPlayService!!.player!!
        // songId 2 comes from the link. Playback starts after the backend answers, so the test
        // waits for it.
        waitFor { (player.currentItem as SongInfo?)?.songId == 2 }
        assertEquals(2, (player.currentItem as SongInfo).songId)
    }

    @Test
    fun musicplayLinkWithPlaylistIdOpensOnlyANumericPlaylist() {
        // MainActivity is singleTask: a link reaches the running activity through onNewIntent.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        // Sends a VIEW intent for the link through newIntent, idles, and returns the screen shown
        // afterwards.
        fun open(link: String): Int? {
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            looper.idle()
            return destination(controller.get())
        }
        // A non-numeric playlistId stays on the empty screen, while a numeric one opens the
        // playlist detail screen.
        assertEquals(R.id.emptyFragment, open("https://tygsmusic.app/musicplay?playlistId=abc"))
        assertEquals(R.id.playlistDetailFragment, open("https://tygsmusic.app/musicplay?playlistId=1"))
    }
}
