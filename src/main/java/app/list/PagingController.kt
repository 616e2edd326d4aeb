/*
 * Runs page-by-page loading for a list adapter with an optional refresh layout and status view.
 * bindAdapter must run first; until then the other methods do nothing because their references are
 * null. A caller runs showLoading before each request and then onDataLoaded or finishLoading.
 * pageIndex starts at 1 and decides whether results replace the list or extend it.
 */
package app.list

import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.classic.common.MultipleStatusView

class PagingController<T> {
    /**
     * The page the next request should fetch; in this class only onDataLoaded advances it.
     */
    var pageIndex: Int = 1
    var adapter: BaseQuickAdapter<T, *>? = null
    var refreshLayout: SwipeRefreshLayout? = null
    var statusView: MultipleStatusView? = null

    fun bindAdapter(
        mAdapter: BaseQuickAdapter<T, *>,
        refreshLayout: SwipeRefreshLayout?,
        statusView: MultipleStatusView?,
        onLoadMore: () -> Unit
    ) {
        this.adapter = mAdapter
        // The given refresh layout is kept so loading can stop its spinner.
        this.refreshLayout = refreshLayout
        this.statusView = statusView
        mAdapter.isUseEmpty = true
        mAdapter.loadMoreModule.run {
            setOnLoadMoreListener { onLoadMore() }
            isEnableLoadMore = true
        }
        // Retry on the status view and load-more on the adapter both call the same onLoadMore.
        statusView?.setOnRetryClickListener { onLoadMore() }
    }

    fun finishLoading() {
        if (refreshLayout != null) {
            refreshLayout?.isRefreshing = false
            refreshLayout?.setEnabled(true)
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        // Marks the load as failed; on page 1 the status view also switches to its error view.
        adapter?.loadMoreModule?.loadMoreFail()
        if (pageIndex == 1) {
            try { statusView?.showError() } catch (e2: Exception) {}
        }
    }

    fun showLoading() {
        if (pageIndex == 1) {
            refreshLayout?.isRefreshing = true
        }
        if (pageIndex == 1 && adapter?.data?.isEmpty() == true) {
            adapter?.isUseEmpty = true
            statusView?.showLoading()
        } else {
            // When loading a later page or when rows already exist, the empty view is turned off.
            adapter?.isUseEmpty = false
        }
    }

    fun onDataLoaded(list: List<T>?) {
        if (refreshLayout != null) {
            refreshLayout?.isRefreshing = false
            refreshLayout?.setEnabled(true)
        }
        if (pageIndex == 1) {
            adapter?.setList(list)
            try {
                // Only a non-null empty list shows the empty view; a null list goes to
                // showContent.
                if (list != null && list.isEmpty()) statusView?.showEmpty() else statusView?.showContent()
            } catch (e: Exception) {}
        } else {
            list?.let { adapter?.addData(it) }
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        // A page with fewer than 48 items is the last one.
        if ((list?.size ?: 0) < 48) {
            // Example: 48 items on page 1 raise pageIndex to 2. If page 2 then returns 10 items,
            // they are appended, pageIndex stays 2 and loading ends.
            if (pageIndex == 1) adapter?.loadMoreModule?.loadMoreEnd(true) else adapter?.loadMoreModule?.loadMoreEnd(false)
        } else {
            pageIndex++
            adapter?.loadMoreModule?.loadMoreComplete()
        }
    }
}
