/*
 * Screen for adding songs to the playlist whose id arrives in arguments. initData requests the
 * song log and hands a success to LoadRecentPlaylistSongs and an error to ToastErrorHandler. Child
 * taps on rows are handled by TaskDispatcher. indexOfSong finds a song's row by reference, so that
 * a single row can be redrawn.
 */
package com.solsazo.tygsmusic.ui.playlist

import app.binding.ListBaseBinding
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ui.playmenu.SongAddAdapter
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SongInfo
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch.TaskDispatcher
import app.playlist.callback.LoadRecentPlaylistSongs
import app.playlist.callback.ToastErrorHandler
import com.gyf.immersionbar.ImmersionBar

@AndroidEntryPoint
class PlaylistAddSongFragment : Hilt_PlaylistAddSongFragment<ListBaseBinding>() {
    val adapter = SongAddAdapter(mutableListOf())
    /**
     * Holds -1 until initData reads the arguments.
     */
    @JvmField var playlistId = -1
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // ImmersionBar pads the title bar so that it sits below the status bar.
        ImmersionBar.setTitleBar(this, binding.include.rootLayout)
        binding.include.titleText.text = getString(R.string.add_song)
        binding.include.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        adapter.setOnItemChildClickListener(TaskDispatcher(this))
        // A tap redraws only the tapped row, found by reference; song rows take their taps as child
        // clicks, so only section titles, which are no songs, come here.
        adapter.setOnItemClickListener { _, _, position ->
            val song = adapter.data[position] as? SongInfo ?: return@setOnItemClickListener
            adapter.notifyItemChanged(indexOfSong(this, song))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_playlist_add_song
    }

    override fun initData() {
        // The -1 applies only when arguments is null; a Bundle without the key returns 0 from
        // getInt.
        playlistId = arguments?.getInt("playlistId") ?: -1
        val apiCall = netViewModel.getSongLog(1, 20)
        apiCall.onSuccess = LoadRecentPlaylistSongs(this)
        apiCall.onError = ToastErrorHandler
    }

    companion object {
        @JvmStatic
        fun indexOfSong(fragment: PlaylistAddSongFragment, song: SongInfo): Int {
            var index = 0
            for (item in fragment.adapter.data) {
                if (item === song) {
                    return index
                }
                index++
            }
            return -1
        }
    }
}
