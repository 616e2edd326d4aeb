/*
 * Shows one plate's playlists in a two-column grid, fetched a page at a time through the paging
 * controller. initData reads the plate id and title from the arguments and starts the first load.
 * initView binds the adapter and status view to the controller, whose callback calls loadPlaylists
 * again. Each request uses the controller's current page index and hands the records, or the
 * failure, back to the controller.
 */
package com.solsazo.tygsmusic.ui.home

import app.home.PlaylistItemAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.RequestHolder
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.ListData
import com.solsazo.tygsmusic.logic.bean.PlaylistInfo
import app.binding.StatusListBaseBinding as FragmentPlatePlaylistBinding
import app.dispatch.TaskDispatcher
import kotlinx.coroutines.launch
import app.ui.util.ClickDispatcher
import app.list.PagingController
import com.gyf.immersionbar.ImmersionBar

class PlatePlaylistFragment : Hilt_PlatePlaylistFragment() {

    override fun getLayoutId() = R.layout.fragment_plate_playlist

    companion object {
        const val ZERO_VALUE = 0
    }

    private var plateId = -1

    val adapter = PlaylistItemAdapter(ArrayList())
    private val paginator = PagingController<PlaylistInfo>()

    override fun initData() {
        // The id stays -1 only when there are no arguments; a Bundle without the key returns 0
        // from getInt.
        plateId = arguments?.getInt("plateId") ?: -1
        val title = arguments?.getString("title")

        (binding as FragmentPlatePlaylistBinding).include.titleText.text = title
        loadPlaylists()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.with(this).titleBar((binding as FragmentPlatePlaylistBinding).include.rootLayout).init()
        (binding as FragmentPlatePlaylistBinding).include.backButton.setOnClickListener(ClickDispatcher(this))
        (binding as FragmentPlatePlaylistBinding).rvList.layoutManager = GridLayoutManager(requireContext(), 2)
        (binding as FragmentPlatePlaylistBinding).rvList.adapter = adapter
        // The controller runs this lambda whenever it needs another load.
        paginator.bindAdapter(adapter, null, (binding as FragmentPlatePlaylistBinding).multipleView) {
            loadPlaylists()
        }
        adapter.setOnItemClickListener(TaskDispatcher(this))
    }

    private fun loadPlaylists() {
        paginator.showLoading()

        val model = netViewModel
        // Id and page are captured before launch, and each call asks for 48 playlists for that
        // page.
        val currentPlateId = plateId
        val page = paginator.pageIndex
        val call = RequestHolder<ListData<PlaylistInfo>>(11)
        call.job = model.viewModelScope.launch {
            model.getPlatePlaylist(call, currentPlateId, page, 48)
        }
        call.onSuccess = { data ->
            paginator.onDataLoaded(data.records)
        }
        // A failure ends the loading state without adding any records.
        call.onError = { _, _ ->
            paginator.finishLoading()
        }
    }
}
