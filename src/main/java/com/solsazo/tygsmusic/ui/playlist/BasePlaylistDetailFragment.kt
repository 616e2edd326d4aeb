/*
 * Base for playlist detail screens. initView wires a title, back button, song list and play-all
 * row, all found by id, so each subclass layout must contain tv_title, ib_back, rv_list and
 * ll_play_all. The song adapter is bound to a LiveDataViewModel scoped to the parent fragment. The
 * adapter is detached from the list by hand in onDestroyView.
 */
package com.solsazo.tygsmusic.ui.playlist

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.playmenu.SongListAdapter
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.ui.base.BaseFragment
import app.apicall.LiveDataViewModel
import app.playlist.callback.PlaylistDetailClickListener

abstract class BasePlaylistDetailFragment<T : ViewDataBinding> : BaseFragment<T>() {
    private var recyclerView: RecyclerView? = null
    private val viewModel: LiveDataViewModel by viewModels({ requireParentFragment() })
    /**
     * Created with the fragment, so the same adapter outlives each view and is attached again when
     * the view is rebuilt.
     */
    val adapter = SongListAdapter(mutableListOf())
    override fun initView(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_title).text = getString(R.string.playlist)
        view.findViewById<View>(R.id.ib_back).setOnClickListener {
            requireActivity().onBackPressed()
        }
        recyclerView = view.findViewById(R.id.rv_list)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.adapter = adapter
        adapter.bindViewModel(viewModel, this)
        view.findViewById<View>(R.id.ll_play_all).setOnClickListener {
            clickPlayAll()
        }
    }

    private fun clickPlayAll() {
        PlaylistDetailClickListener(this, 1).onClick(requireView())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // recyclerView is assigned in initView; the !! relies on initView having run for this
        // view.
        adapter.onDetachedFromRecyclerView(recyclerView!!)
    }
}
