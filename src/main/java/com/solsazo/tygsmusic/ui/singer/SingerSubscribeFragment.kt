/*
 * Lists the singers the user follows and drives a status view through its loading, content, empty
 * and error states. initData calls loadSubscribedSingers, which shows loading and then switches
 * state from the request result. The retry button and the back button go to
 * SingerSubscribeClickListener with different codes. refreshSubscribe repaints one row and posts
 * the subscription-update event that SingerFragment observes.
 */
package com.solsazo.tygsmusic.ui.singer

import com.solsazo.tygsmusic.ui.base.BaseFragment
import adapters.SingerListAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.singer.DispatchingListener
import app.singer.SingerSubscribeClickListener
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.ListData
import com.solsazo.tygsmusic.logic.bean.SingerInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ListStatusBinding
import com.gyf.immersionbar.ImmersionBar
import listeners.ToastUtil

/**
 * 已关注歌手
 */
@AndroidEntryPoint
class SingerSubscribeFragment : Hilt_SingerSubscribeFragment<ListStatusBinding>() {
    @JvmField val adapter = SingerListAdapter(ArrayList())

    override fun getLayoutId() = R.layout.fragment_singer_subscribe

    override fun initData() {
        // Runs each time initData runs, and again from the retry listener wired in initView.
        loadSubscribedSingers()
    }

    override fun initView(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        ImmersionBar.with(this).titleBar(binding.header.rootLayout).init()
        binding.header.titleText.text = getString(R.string.my_subscribe)
        binding.header.backButton.setOnClickListener(
            SingerSubscribeClickListener(
                this,
                0
            )
        )
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.setAdapter(adapter)
        adapter.setOnItemChildClickListener(DispatchingListener(this))
        binding.statusView.setOnRetryClickListener(
            SingerSubscribeClickListener(
                this,
                1
            )
        )
    }

    fun loadSubscribedSingers() {
        // 处于加载中状态
        binding.statusView.showLoading()
        val request = netViewModel.getSubscribedSingers(
            1,
            -1
        )
        // Content is shown and the list set first; an empty result then switches to the empty
        // state. The button in that state is looked up from the status view after showEmpty and
        // given click code 2.
        request.onSuccess = { data: ListData<SingerInfo> ->
            binding.statusView.showContent()
            adapter.setList(data.records)
            if (data.records.isEmpty()) {
                binding.statusView.showEmpty()
                val view =
                    binding.statusView.findViewById<View>(R.id.tv_subscribe_artist)
                view.setOnClickListener(
                    SingerSubscribeClickListener(
                        this,
                        2
                    )
                )
            }
        }
        // The error state offers the retry button wired in initView, and the server message is
        // also shown as a toast.
        request.onError = { code: Int?, msg: String ->
            binding.statusView.showError()
            ToastUtil.show(msg)
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0


        fun refreshSubscribe(
            fragment: SingerSubscribeFragment,
            singer: SingerInfo,
        ) {
            val index = fragment.adapter.data.indexOf(singer)
            fragment.adapter.notifyItemChanged(if (fragment.adapter.hasHeaderLayout()) index + 1 else index,
                "update_subscribe"
            )
            // After the local repaint, the event with a null payload tells SingerFragment's
            // observer that the followed singers changed.
            LiveEventBus
                .get<Any>("EVENT_USER_UPDATE_SUBSCRIBE_ARTIST")
                .post(null)
        }
    }
}
