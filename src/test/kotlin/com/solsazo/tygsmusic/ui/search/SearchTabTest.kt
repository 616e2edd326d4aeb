/*
 * Robolectric tests for the search tab of MainActivity against a local BackendServer that answers
 * both the app API and BackendSearch. JUnit makes a new instance per test, so the properties run
 * top to bottom every time: server and base URLs first, then the activity, its search fragment and
 * that fragment's binding. searchFor types into the shared input and taps search; the tests then
 * wait for the result, history and load-more adapters and read saved keywords back from LitePal
 * through stored().
 */
package com.solsazo.tygsmusic.ui.search

import com.solsazo.tygsmusic.idleUntil
import android.os.Looper
import android.view.View
import api.ApiClient
import app.binding.MainBaseBinding
import app.binding.SearchListBaseBinding
import backend.BackendServer
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.solsazo.tygsmusic.HostMusicApp
import com.solsazo.tygsmusic.MusicApp
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.logic.bean.db.SearchHistoryDB
import com.solsazo.tygsmusic.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.schabi.newpipe.extractor.search.BackendSearch

@RunWith(RobolectricTestRunner::class)
@Config(application = HostMusicApp::class)
class SearchTabTest {
    /**
     * Both base URLs are set in this initializer because the activity built on the next line
     * starts its own requests.
     */
    private val server = BackendServer.start(0, "stubs/backend/seed.json").also {
        ApiClient.baseUrl = it.baseUrl()
        BackendSearch.baseUrl = it.baseUrl()
    }
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * first throws if the activity did not add this fragment at startup.
     */
    private val search = main.supportFragmentManager.fragments.first { it is SearchByYtbFragment } as SearchByYtbFragment
    private val b = search.binding as SearchListBaseBinding

    @After fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns whether the condition held within 30 seconds; callers wrap it in assertTrue.
     */
    private fun waitFor(condition: () -> Boolean) = idleUntil(30_000, done = condition)

    private fun searchFor(text: String) {
        (main.binding as MainBaseBinding).bottomNavigation.tabChildren[2].performClick()
        b.input.setText(text)
        b.searchButton.performClick()
    }

    private fun stored() = LitePal.where("user_uid = ?", "").find(SearchHistoryDB::class.java).map { it.search_keyword }

    @Test
    fun aSearchListsResultsKeepsTheKeywordAndATapPlaysTheResult() {
        assertTrue(waitFor { search.hotWordsAdapter.data.size == 3 })
        searchFor(" shape ")
        assertTrue(waitFor { search.resultAdapter.data.isNotEmpty() })
        assertEquals(listOf("Shape of You"), search.resultAdapter.data.map { it.name })
        assertEquals(listOf("shape"), search.historyAdapter.data.map { it.search_keyword })
        assertEquals(listOf("shape"), stored())

        assertTrue(waitFor { b.list.findViewHolderForAdapterPosition(0) != null })
        b.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val song = MusicApp.mediaPlayService!!.player!!.currentItem as SongInfo
        assertEquals("JGwWNGJdvx8" to "9", song.videoId to song.songType)
    }

    @Test
    fun deletingAHistoryRowInEditModeRemovesIt() {
        searchFor("perfect")
        assertTrue(waitFor { search.resultAdapter.data.isNotEmpty() })
        // Clearing the input brings back the history header; the delete-history control then puts
        // rows into edit mode, where each row's delete icon removes it from both the adapter and
        // the database.
        b.clearButton.performClick()
        b.header.tvDeleteHistory.performClick()
        assertTrue(waitFor { b.header.rvSearchHistory.findViewHolderForAdapterPosition(0) != null })
        b.header.rvSearchHistory.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        assertTrue(search.historyAdapter.data.isEmpty())
        assertTrue(stored().isEmpty())
    }

    @Test
    fun loadingPastTheLastResultPageEndsTheList() {
        searchFor("shape")
        val loadMore = search.resultAdapter.loadMoreModule
        // Waiting for End or Fail lets a failed page end the wait too, and the next line then
        // tells the two apart.
        assertTrue(waitFor { loadMore.loadMoreStatus == LoadMoreStatus.End || loadMore.loadMoreStatus == LoadMoreStatus.Fail })
        assertEquals(LoadMoreStatus.End, loadMore.loadMoreStatus)
    }

    @Test
    fun anEmptyKeywordStartsNoSearch() {
        // A blank keyword gives a toast, leaves the fragment's keyword empty and saves no history.
        searchFor("   ")
        idle()
        assertEquals(search.getString(R.string.search_words_not_empty), ShadowToast.getTextOfLatestToast())
        assertEquals("", search.keyword)
        assertTrue(stored().isEmpty())
    }
}
