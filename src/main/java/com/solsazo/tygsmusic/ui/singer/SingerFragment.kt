/*
 * Shows the full singer list under a header row of category filters, and loads the user's followed
 * singers when the user is logged in. initView wires the list adapter, puts the filter header at
 * position 0 and sends clicks to listener objects built from this fragment and a numeric code.
 * initData then fills in the category labels, requests singers and subscriptions, and listens for
 * the subscription-update event. The loaded list is kept in singers, and filterSingers rebuilds
 * the visible rows from it and selectedCategory. The companion refreshSubscribe repaints one
 * singer row, shifting the position past the header.
 */
package com.solsazo.tygsmusic.ui.singer

import com.solsazo.tygsmusic.ui.base.BaseFragment
import adapters.FilterAdapter
import com.solsazo.tygsmusic.ui.singer.adapter.SingerUserSubscribeAdapter
import adapters.SingerListAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.singer.NoOpErrorHandler
import app.singer.SingerClickListener
import app.singer.SingerItemClickListener
import app.singer.SingerListObserver
import app.singer.SubscribedSingersErrorHandler
import app.singer.SubscribedSingersObserver
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SingerInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ListScreenBase
import app.binding.RecyclerBaseBinding
import app.binding.SectionHeaderBase
import javax.inject.Inject
import app.karaoke.callbacks.LiveDataObserver
import app.session.UserSessionManager
import com.gyf.immersionbar.ImmersionBar

/**
 * 歌手列表
 */
@AndroidEntryPoint
class SingerFragment : Hilt_SingerFragment<ListScreenBase>() {
    lateinit var binding2: SectionHeaderBase
    lateinit var singerFilterBinding: RecyclerBaseBinding
    /**
     * Singer rows; position 0 of this adapter is the filter header added in initView.
     */
    @JvmField val adapter = SingerListAdapter(ArrayList())
    private val subscribeAdapter: SingerUserSubscribeAdapter by lazy { SingerUserSubscribeAdapter(ArrayList()) }
    @JvmField val filterAdapter = FilterAdapter(ArrayList())
    /**
     * Full unfiltered list; it stays null until loaded, and filterSingers does nothing while it is
     * null.
     */
    var singers: List<SingerInfo>? = null
    /**
     * Category applied by filterSingers; ALL shows every singer without filtering.
     */
    @JvmField var selectedCategory: SingerCategory = SingerCategory.ALL

    @Inject
    lateinit var userManager: UserSessionManager // Hilt 注入

    override fun getLayoutId() = R.layout.fragment_singer

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // 返回按钮
        binding.backButton.setOnClickListener(
            SingerClickListener(
                this,
                0
            )
        )

        // 所有歌手布局设置
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.setAdapter(adapter)

        // 设置筛选列表点击布局
        singerFilterBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.head_singer_filter,
            null,
            false
        )
        // Adding the header shifts every singer row down by one, which refreshSubscribe corrects
        // for.
        adapter.addHeaderView(singerFilterBinding.root, 0)
        singerFilterBinding.rvList.setAdapter(filterAdapter)
        // 筛选点击回调
        filterAdapter.setOnItemChildClickListener(
            SingerItemClickListener(
                this,
                0
            ))
        // 歌手点击回调
        adapter.setOnItemChildClickListener(
            SingerItemClickListener(
                this,
                1
            ))
        // 搜索按钮
        binding.searchLayout.setOnClickListener(SingerClickListener(this, 1))
    }

    override fun initData() {
        // 初始化筛选数据
        for (category in SingerCategory.values()) {
            // The enum labels start as empty strings and getString needs this fragment's context,
            // so they are set here. Because enum constants are shared, the labels stay set for
            // every later use.
            when (category) {
                SingerCategory.ALL -> category.label = getString(R.string.singer_category_all)
                SingerCategory.MALE -> category.label =
                    getString(R.string.singer_category_man)

                SingerCategory.FEMALE -> category.label =
                    getString(R.string.singer_category_woman)

                SingerCategory.GROUP -> category.label =
                    getString(R.string.singer_category_group)
            }
        }
        // Set after the loop so that each filter item shows its label.
        filterAdapter.setList(SingerCategory.values().toList())

        // 获取用户已关注的歌手列表
        fetchSubscribedSingers()
        // 加载歌手列表
        val request = netViewModel.getSingerList(
            1,
            -1,
            null
        )

        request.onSuccess = SingerListObserver(this)
        request.onError = NoOpErrorHandler
        // Observing with this fragment as owner ties the listener to its lifecycle;
        // SingerSubscribeFragment.refreshSubscribe posts this same event.
        LiveEventBus.get<Any>("EVENT_USER_UPDATE_SUBSCRIBE_ARTIST")
            .observe(this, LiveDataObserver(this))
    }

    /**
     * 筛选歌手
     */
    fun filterSingers() {
        singers ?: return
        if (selectedCategory == SingerCategory.ALL) {
            adapter.setList(singers)
        } else {
            // Keeps singers whose type equals the category's; for example FEMALE (type 2) keeps
            // only entries with type 2.
            adapter.setList(
                singers!!.stream()
                    .filter { singerInfo: SingerInfo -> singerInfo.type == selectedCategory.type }
                    .toList()
            )
        }
    }

    /**
     * 获取订阅适配器
     *
     * @return 订阅适配器
     */
    val subAdapter: SingerUserSubscribeAdapter
        get() = subscribeAdapter

    /**
     * 获取用户订阅的歌手列表
     */
    fun fetchSubscribedSingers() {
        // 如果用户已登录，则获取用户已关注的歌手列表
        if (userManager.isUserLoggedIn) {
            val request = netViewModel.getSubscribedSingers(
                1,
                -1
            )
            request.onSuccess = SubscribedSingersObserver(this)
            request.onError = SubscribedSingersErrorHandler
        }
    }

    /**
     * The bar setup runs on each resume, so the title padding and dark status-bar font are applied
     * again whenever the fragment returns to the front.
     */
    override fun onResume() {
        super.onResume()
        val bar = ImmersionBar
            .with(this)
            .titleBar(binding.titleLayout)
        bar.statusBarDarkFont(
            true,
            0.2f
        )
        bar.init()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0


        /**
         * Finds the singer by equality in the adapter data, then notifies with the
         * "update_subscribe" payload so only that part of the row is rebound. With the header
         * present, a singer at data index 2 is notified at position 3.
         */
        fun refreshSubscribe(
            fragment: SingerFragment,
            singer: SingerInfo,
        ) {
            val index = fragment.adapter.data.indexOf(singer)
            fragment.adapter.notifyItemChanged(if (fragment.adapter.hasHeaderLayout()) index + 1 else index,
                "update_subscribe"
            )
        }
    }
}
