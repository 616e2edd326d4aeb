/*
 * Recently-played screen that shows songs in a vertical RecyclerView and queries them from the
 * network each time refreshState runs. Successful results go to RecentlyPlaySuccessCallback and
 * errors to ToastErrorHandler. The adapter is bound to a LiveDataViewModel shared with the host
 * activity. The back and clean taps share UserRecentlyPlayClickListener, told apart by indexes 0
 * and 1.
 */
package com.solsazo.tygsmusic.ui.user

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.apicall.LiveDataViewModel
import app.binding.PlaylistManageBinding
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.base.AppBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.playlist.callback.ToastErrorHandler
import handlers.RecentlyPlaySuccessCallback
import app.ui.handlers.UserRecentlyPlayClickListener
import ui.playmenu.SongListAdapter
import com.gyf.immersionbar.ImmersionBar

@AndroidEntryPoint
class UserRecentlyPlayFragment : Hilt_UserRecentlyPlayFragment() {
    companion object {
        const val defaultValue = 0
    }

    /**
     * Scoped to the activity, so every fragment of that activity asking for this ViewModel type
     * gets the same instance.
     */
    val viewModel: LiveDataViewModel by viewModels({ requireActivity() })

    /**
     * Created once with an empty list when the fragment is constructed, and kept across view
     * recreations because it lives as long as the fragment.
     */
    val adapter = SongListAdapter(mutableListOf())
    override fun initView(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.with(this).titleBar((binding() as PlaylistManageBinding).llTitle)
        (binding() as PlaylistManageBinding).ibBack.setOnClickListener(
            UserRecentlyPlayClickListener(this, 0)
        )
        (binding() as PlaylistManageBinding).rvList.layoutManager =
            LinearLayoutManager(requireContext())
        (binding() as PlaylistManageBinding).rvList.adapter = adapter
        adapter.bindViewModel(viewModel, this)
        (binding() as PlaylistManageBinding).tvClean.setOnClickListener(
            UserRecentlyPlayClickListener(this, 1)
        )
    }

    override fun initData() {
    }

    override fun refreshState() {
        // Runs on every refresh, so the list is queried again each time rather than reused.
        netViewModel.queryRecentPlays(
            1,
            -1
        ).apply {
            onSuccess = RecentlyPlaySuccessCallback(this@UserRecentlyPlayFragment)
            onError = ToastErrorHandler
        }
    }

    override fun getLayoutId() = R.layout.fragment_user_recently_play
    /**
     * The adapter field outlives each view, so this passes the old list to the adapter's detach
     * hook when the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter.onDetachedFromRecyclerView((binding() as PlaylistManageBinding).rvList)
    }
}
