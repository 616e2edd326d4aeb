/*
 * Shows the singer's song list in a RecyclerView, starting in a loading state and observing the
 * songs LiveData of the SongListViewModel shared with the parent fragment. The adapter is bound to
 * an activity-scoped LiveDataViewModel, has a head_playlist header whose icon clicks go to a
 * ClickDispatcher, and is detached from the list in onDestroyView.
 */
package com.solsazo.tygsmusic.ui.singer

import com.solsazo.tygsmusic.ui.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.apicall.LiveDataViewModel
import app.apicall.SongListViewModel
import com.solsazo.tygsmusic.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AbstractRecyclerBinding
import app.binding.ImageTextBaseBinding
import app.ui.util.ClickDispatcher
import app.karaoke.callbacks.LiveDataObserver
import ui.playmenu.SongListAdapter

@AndroidEntryPoint
class SingerDetailSongFragment : Hilt_SingerDetailSongFragment<AbstractRecyclerBinding>() {
    override fun getLayoutId() = R.layout.fragment_singer_detail_song

    /**
     * Scoped to the activity, so it outlives this fragment and is shared with other screens in it.
     */
    private val songListViewModel by viewModels<LiveDataViewModel>(ownerProducer = {requireActivity()})
    /**
     * Created once per fragment instance, so the same adapter is reattached whenever the view is
     * recreated.
     */
    @JvmField val songAdapter = SongListAdapter(ArrayList())
    private val viewModel by viewModels<SongListViewModel>(ownerProducer = {requireParentFragment()})
    @JvmField var headViewBinding: ImageTextBaseBinding? = null
    override fun initData() {
        // Loading is shown before the observer is registered, so the status view starts in loading
        // until LiveDataObserver handles a songs value.
        mBinding.multipleStatusView.showLoading()
        viewModel.songs.observe(this,LiveDataObserver(this))
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.recyclerList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerList.adapter = songAdapter

        songAdapter.bindViewModel(songListViewModel, this)

        // Inflated with no parent and not attached, because the adapter adds it as a header; each
        // initView creates a new header binding.
        headViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()), R.layout.head_playlist, null, false
        )
        songAdapter.addHeaderView(headViewBinding!!.root)
        headViewBinding!!.icon.setOnClickListener(ClickDispatcher(this))
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the list by hand once the view is gone.
        songAdapter.onDetachedFromRecyclerView(mBinding.recyclerList)
    }
}
