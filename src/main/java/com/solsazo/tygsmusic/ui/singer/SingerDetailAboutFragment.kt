/*
 * Displays the singer's about tab by observing the message LiveData of the SongListViewModel owned
 * by the parent fragment and passing each change to a LiveDataObserver built around this fragment.
 */
package com.solsazo.tygsmusic.ui.singer

import com.solsazo.tygsmusic.ui.base.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.apicall.SongListViewModel
import com.solsazo.tygsmusic.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.StatusTextBase
import app.karaoke.callbacks.LiveDataObserver

@AndroidEntryPoint
class SingerDetailAboutFragment : Hilt_SingerDetailAboutFragment<StatusTextBase>() {
    override fun getLayoutId() = R.layout.fragment_singer_detail_about
    /**
     * Scoped to the parent fragment, so this tab shares SingerDetailFragment's own viewModel
     * instance.
     */
    private val viewModel by viewModels<SongListViewModel>(ownerProducer = {requireParentFragment()})
    override fun initData() {
        viewModel.message.observe(this,LiveDataObserver(this))
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {

    }
}
