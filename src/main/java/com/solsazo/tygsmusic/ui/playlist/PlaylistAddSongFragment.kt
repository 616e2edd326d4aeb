package com.solsazo.tygsmusic.ui.playlist

import app.binding.ListBaseBinding
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ui.playmenu.SongAddAdapter
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SongInfo
import dagger.hilt.android.AndroidEntryPoint
import util.ViewFader

@AndroidEntryPoint
class PlaylistAddSongFragment : Hilt_PlaylistAddSongFragment<ListBaseBinding>() {
    private val adapter = SongAddAdapter(mutableListOf())
    /**
     * This stays -1 only when there are no arguments; a missing key in a present bundle gives 0.
     */
    private var playlistId = -1
    override fun initView(view: View, savedInstanceState: Bundle?) {
        ViewFader.setTitleBar(this, binding.header.divider)
        binding.header.title.text = getString(R.string.add_song)
        binding.header.back.setOnClickListener {
            onBackPressed()
        }
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        // A tap redraws only the tapped row, found by reference.
        adapter.h = { _, position ->
            val song = adapter.a_5[position] as SongInfo
            adapter.notifyItemChanged(indexOfSong(this, song))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_playlist_add_song
    }

    override fun initData() {
        playlistId = arguments?.getInt("playlistId") ?: -1
        val apiCall = getNetViewModel().getSongLog(1, 20)
        apiCall.c = {
            adapter.t(it.log)
        }
        apiCall.d = { _, _ ->
        }
    }

    companion object {

        @JvmStatic
        fun indexOfSong(fragment: PlaylistAddSongFragment, song: SongInfo): Int {
            var index = 0
            for (item in fragment.adapter.a_5) {
                if (item === song) {
                    return index
                }
                index++
            }
            return -1
        }
    }
}
