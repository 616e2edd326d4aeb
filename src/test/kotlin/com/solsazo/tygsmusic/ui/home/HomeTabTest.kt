/*
 * Tests the home tab against the backend stub. It checks the sections and banners from the seed, a
 * type-2 banner that plays its song, a section's see-all grid that loads a second page on scroll,
 * and a failed load that offers retry. backend starts a server from a seed file, points ApiClient
 * at it, and keeps it for the @After stop. The small helpers reach through HomeFragment's binding
 * into its list adapter and the banner in its header.
 */
package com.solsazo.tygsmusic.ui.home

import com.solsazo.tygsmusic.idleUntil
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.binding.BannerListBaseBinding
import app.binding.StatusListBaseBinding
import app.home.HomeSectionAdapter
import backend.BackendServer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solsazo.tygsmusic.HostMusicApp
import com.solsazo.tygsmusic.MusicApp
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.HomeDataInfo
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.MainActivity
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = HostMusicApp::class)
class HomeTabTest {
    /**
     * Set by backend and stopped after each test if present.
     */
    private var server: BackendServer? = null

    @After fun stop() { server?.stop() }

    private fun backend(seed: String = "stubs/backend/seed.json") =
        BackendServer.start(0, seed).also { server = it; ApiClient.baseUrl = it.baseUrl() }

    private fun waitFor(condition: () -> Boolean) = idleUntil(30_000, done = condition)

    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
    private fun list(home: HomeFragment) = (home.binding as BannerListBaseBinding).rvList
    private fun sections(home: HomeFragment) = (list(home).adapter as HomeSectionAdapter).data
    private fun banner(home: HomeFragment) = (list(home).adapter as HomeSectionAdapter).headerLayout!!.findViewById<Banner<*, *>>(R.id.banner)

    @Test
    fun homeListsTheSectionsAndBannersAndATypeTwoBannerPlaysItsSong() {
        backend()
        val home = home(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        assertTrue(waitFor { sections(home).size == 3 && banner(home).realCount == 2 })
        // Each section item's data is read through its getData method by reflection and taken as
        // HomeDataInfo.
        val titles = sections(home).map { it.javaClass.getMethod("getData").invoke(it) as HomeDataInfo }.map { it.plateName }
        assertEquals(listOf("Hot Playlists", "Rock On", "Singers"), titles)

        val adapter = banner(home).adapter!!
        val pager = banner(home).viewPager2.getChildAt(0) as RecyclerView
        // Finds the first banner whose real data has bannerType 2, then creates and binds a holder
        // for it directly instead of waiting for the pager to lay it out.
        val position = (0 until adapter.itemCount).first { (adapter.getRealData(it) as HomeDataInfo.Banner).bannerType == 2 }
        val holder = adapter.onCreateViewHolder(pager, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        holder.itemView.performClick()
        val player = MusicApp.mediaPlayService!!.player!!
        // Clicking that banner is expected to make song 2 the player's current item.
        assertEquals(2, (player.currentItem as SongInfo).songId)
    }

    @Test
    fun theRockSectionOpensItsPlateGridWhichLoadsASecondPageOnScroll() {
        // Adds 50 playlists to plate 2, ids 100 to 149 titled "Mix 0" to "Mix 49", each holding
        // song 1. The changed seed goes into a temp file deleted when the JVM exits.
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        repeat(50) { i ->
            seed.getAsJsonArray("playlists").add(JsonObject().apply {
                addProperty("playlistId", 100 + i); addProperty("plateId", 2); addProperty("title", "Mix $i")
                add("songIds", JsonArray().apply { add(1) })
            })
        }
        backend(File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }.path)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = home(main)
        assertTrue(waitFor { sections(home).size == 3 })
        // Row 2's holder exists only once it has been scrolled into view.
        list(home).scrollToPosition(2)
        assertTrue(waitFor { list(home).findViewHolderForAdapterPosition(2) != null })
        list(home).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.tv_see_all).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val host = main.supportFragmentManager.findFragmentById(R.id.nav_main_fragment)!!
        val plate = host.childFragmentManager.fragments.first { it is PlatePlaylistFragment } as PlatePlaylistFragment
        // The first page is expected to hold 48 items. Scrolling to the last item loads the rest,
        // 51 in all, ending with "Mix 49".
        assertTrue(waitFor { plate.adapter.data.size == 48 })
        val grid = (plate.binding as StatusListBaseBinding).rvList
        grid.scrollToPosition(plate.adapter.itemCount - 1)
        assertTrue(waitFor { plate.adapter.data.size == 51 })
        assertEquals("Mix 49", plate.adapter.data.last().title)
    }

    @Test
    fun aFailedLoadShowsRetryAndRetryFillsTheList() {
        val up = backend()
        // The server is up, but ApiClient first points at a port with no listener, so the first
        // load fails.
        ApiClient.baseUrl = "http://127.0.0.1:1/"
        val home = home(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val status = (home.binding as BannerListBaseBinding).multipleView
        // Retry is the first visible child of the status view that has a click listener, or null
        // when there is none.
        val retry = { (0 until status.childCount).map { status.getChildAt(it) }.firstOrNull { it.visibility == View.VISIBLE && it.hasOnClickListeners() } }
        assertTrue(waitFor { retry() != null })
        assertTrue(sections(home).isEmpty())

        // Retry then goes to the live server. After success no clickable status child is visible.
        ApiClient.baseUrl = up.baseUrl()
        retry()!!.performClick()
        assertTrue(waitFor { sections(home).size == 3 })
        assertEquals(null, retry())
    }
}
