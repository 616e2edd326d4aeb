/*
 * Runs the YouTube search tab. initView wires the input, buttons and three adapters to listener
 * objects built from this fragment and a number. initData fills history from LitePal and starts a
 * hot-words request in netViewModel's scope. search trims the input and stores it as this user's
 * newest history row. It then runs a NewPipe YouTube search off the main thread and passes the
 * result or error to SearchResultCallback. keyword, nextPage and the adapters are exposed as plain
 * Java fields.
 */
package com.solsazo.tygsmusic.ui.search

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.RequestHolder
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.apicall.HotWordsCall
import app.binding.SearchListBaseBinding
import app.playlist.callback.EditorActionListener
import app.session.UserSessionManager
import com.gyf.immersionbar.ImmersionBar
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.YtbSearchHotWordsInfo
import com.solsazo.tygsmusic.logic.bean.db.SearchHistoryDB
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import listeners.ToastUtil
import org.litepal.LitePal
import org.schabi.newpipe.extractor.Page
import org.schabi.newpipe.extractor.ServiceList
import org.schabi.newpipe.extractor.search.SearchInfo
import searchadapters.HistoryAdapter
import searchadapters.HotWordsAdapter
import searchadapters.YtbSearchAdapter
import searchlisteners.SearchClickListener
import searchlisteners.SearchFocusListener
import searchlisteners.SearchResultCallback
import javax.inject.Inject

/** Search tab: hot words, the user's search history, and YouTube search results (paged). */
@AndroidEntryPoint
class SearchByYtbFragment : Hilt_SearchByYtbFragment<SearchListBaseBinding>() {
    companion object {
        const val CLASS_INIT = 0
    }

    @Inject
    lateinit var userManager: UserSessionManager

    @JvmField var keyword = ""
    @JvmField var nextPage: Page? = null
    @JvmField val hotWordsAdapter = HotWordsAdapter()
    @JvmField val historyAdapter = HistoryAdapter()
    @JvmField val resultAdapter = YtbSearchAdapter()
    /**
     * Only one search runs at a time: search disposes the previous task before starting a new one,
     * and onDestroyView disposes it so a late result never reaches a destroyed view.
     */
    private var searchTask: Disposable? = null

    override fun getLayoutId() = R.layout.fragment_search_ytb

    override fun initView(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.setTitleBar(this, binding.container)
        binding.input.onFocusChangeListener = SearchFocusListener(this)
        binding.input.setOnEditorActionListener(EditorActionListener(this))
        binding.input.doAfterTextChanged {
            // An emptied input goes back from the results to hot words and history.
            if (it.isNullOrEmpty()) {
                binding.header.scrollView.visibility = View.VISIBLE
                binding.list.visibility = View.GONE
            }
        }
        binding.clearButton.setOnClickListener(SearchClickListener(this, 1))
        binding.searchButton.setOnClickListener(SearchClickListener(this, 2))
        binding.header.tvDeleteHistory.setOnClickListener(SearchClickListener(this, 0))
        // Hot words scroll sideways; history and results use vertical lists.
        binding.header.rvHot.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.header.rvHot.adapter = hotWordsAdapter
        hotWordsAdapter.setOnItemChildClickListener(SearchResultCallback(this, 0))
        binding.header.rvSearchHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.header.rvSearchHistory.adapter = historyAdapter
        historyAdapter.setOnItemChildClickListener(SearchResultCallback(this, 2))
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = resultAdapter
        resultAdapter.setOnItemChildClickListener(SearchResultCallback(this, 1))
        // Paging for results: the load-more module of resultAdapter reports to the same callback
        // class as result item clicks.
        resultAdapter.loadMoreModule.setOnLoadMoreListener(SearchResultCallback(this, 6))
    }

    override fun initData() {
        refreshHistory()
        val request = RequestHolder<List<YtbSearchHotWordsInfo>>(11)
        // The job lives in netViewModel's scope rather than this view's, and its list reaches
        // hotWordsAdapter through onSuccess.
        request.job = netViewModel.viewModelScope.launch { HotWordsCall(request, null, netViewModel).load() }
        request.onSuccess = { hotWordsAdapter.setList(it) }
    }

    /** Searches the typed keyword (an empty one is refused) and keeps it in the history. */
    fun search() {
        val text = binding.input.text.toString().trim()
        // Trimming first means input of only spaces is refused too: "  " becomes "".
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show(getString(R.string.search_words_not_empty))
            return
        }
        keyword = text
        // Deleting the matching row before saving keeps one entry per keyword and user: searching
        // "piano" twice leaves a single row holding the later time, which refreshHistory then
        // lists first.
        LitePal.deleteAll(SearchHistoryDB::class.java, "search_keyword = ? and user_uid = ?", text, userManager.userUid)
        SearchHistoryDB(0, text, System.currentTimeMillis(), userManager.userUid).save()
        refreshHistory()
        binding.statusView.showLoading()
        val service = ServiceList.YouTube
        // Asks for videos only, ordered by relevance.
        val query = service.searchQHFactory.fromQuery(text, listOf("videos"), "relevance")
        searchTask?.dispose()
        // SearchInfo.getInstance blocks on the network, so it runs on an io thread. The result
        // comes back on the main executor to the first consumer, and any error to the second.
        searchTask = Single.fromCallable { SearchInfo.getInstance(service, query) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.from(ContextCompat.getMainExecutor(requireContext())))
            .subscribe(SearchResultCallback(this, 4), SearchResultCallback(this, 5))
    }

    /** Shows this user's history, newest first. */
    fun refreshHistory() {
        historyAdapter.setList(
            LitePal.where("user_uid = ?", userManager.userUid).order("search_time desc").find(SearchHistoryDB::class.java)
        )
    }

    override fun onDestroyView() {
        searchTask?.dispose()
        super.onDestroyView()
    }
}
