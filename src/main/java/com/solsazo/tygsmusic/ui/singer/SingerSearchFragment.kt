/*
 * Searches singers from a text field and lists the results, with a clear button and per-row
 * actions. initView sets up the title bar and keyboard handling, the result list and the input. A
 * text watcher shows the clear button only while there is text and cancels searchJob on every
 * edit. The IME action goes to EditorActionListener, and row clicks go to DispatchingListener.
 * refreshSubscribe repaints a single result row after its subscription changes.
 */
package com.solsazo.tygsmusic.ui.singer

import com.solsazo.tygsmusic.ui.base.BaseFragment
import app.playlist.callback.EditorActionListener
import adapters.SingerListAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.singer.DispatchingListener
import app.singer.SearchClickListener
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SingerInfo
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SearchBinding2
import javax.inject.Inject
import kotlinx.coroutines.Job
import app.session.UserSessionManager
import com.gyf.immersionbar.ImmersionBar

/**
 * 歌手搜索
 */
@AndroidEntryPoint
class SingerSearchFragment : Hilt_SingerSearchFragment<SearchBinding2>() {
    /**
     * Running search, if any; it is cancelled on every text change.
     */
    @JvmField var searchJob: Job? = null

    @Inject
    lateinit var userManager: UserSessionManager // Hilt 注入
    @JvmField val adapter = SingerListAdapter(ArrayList())

    override fun getLayoutId() = R.layout.fragment_singer_search

    override fun initView(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        ImmersionBar.setTitleBar(this, binding.titleBar)
        // Keyboard handling is switched on both through the bar params and through the builder
        // before init applies it.
        val bar = ImmersionBar.with(this)
        val params = bar.barParams
        params.keyboardMode = 5
        params.keyboardEnable = true
        params.keyboardMode = 5
        bar.keyboardEnable(true)
        bar.init()

        // 返回按钮
        binding.backButton.setOnClickListener(
            SearchClickListener(
                this,
                0
            )
        )

        // 设置搜索列表
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.setAdapter(adapter)
        // Hidden at start because the input is empty; afterTextChanged toggles it from then on.
        binding.clearButton.visibility = View.GONE
        binding.input.isFocusable = true
        binding.input.isFocusableInTouchMode = true
        // Focus goes to the input so the user can type as soon as the screen opens.
        binding.input.requestFocus()

        binding.clearButton.setOnClickListener(
            SearchClickListener(
                this,
                1
            )
        )
        binding.input
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                @SuppressLint("SetTextI18n")
                override fun afterTextChanged(s: Editable) {
                    // Any non-empty text shows the clear button and empty text hides it; the
                    // running job is then cancelled.
                    if (s.length > 0) {
                        binding.clearButton.visibility = View.VISIBLE
                    } else {
                        binding.clearButton.visibility = View.GONE
                    }
                    searchJob?.cancel()
                }
            })
        binding.input
            .setOnEditorActionListener(EditorActionListener(this))
        adapter.setOnItemChildClickListener(DispatchingListener(this))
    }

    /**
     * Nothing is loaded up front, so the result list starts empty.
     */
    override fun initData() {
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0


        /**
         * Same lookup as SingerFragment: equality-based index, plus one when the adapter has a
         * header, and a partial rebind with the "update_subscribe" payload.
         */
        fun refreshSubscribe(
            fragment: SingerSearchFragment,
            singer: SingerInfo,
        ) {
            val index = fragment.adapter.data.indexOf(singer)
            fragment.adapter.notifyItemChanged(if (fragment.adapter.hasHeaderLayout()) index + 1 else index,
                "update_subscribe"
            )
        }
    }
}
