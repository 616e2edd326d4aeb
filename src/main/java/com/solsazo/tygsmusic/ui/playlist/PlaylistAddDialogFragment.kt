/*
 * Lets the user choose several of their playlists and add one song to all of them; the song is
 * passed in arguments by newInstance. initData loads the playlists and reloads them on each
 * EVENT_USER_UPDATE_PLAYLIST. initView adds a header with a fixed liked-songs row and a
 * create-playlist row. Tapping a list row toggles its customIsChoose flag, and
 * addSongToSelectedPlaylists sends the chosen ids. pendingSelect links the create dialog to the
 * next reload, so the newest entry comes back already chosen.
 */
package com.solsazo.tygsmusic.ui.playlist

import app.binding.MaxHeightListBase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import ui.playmenu.PlaylistSelectAdapter
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MinePlaylistBaseBinding
import listeners.ToastUtil
import app.playlist.callback.PlaylistAddClickListener
import app.playlist.callback.UpdatePlaylistCountAction

@AndroidEntryPoint
class PlaylistAddDialogFragment : Hilt_PlaylistAddDialogFragment<MaxHeightListBase>() {
    @JvmField var songInfo: SongInfo? = null
    var adapter = PlaylistSelectAdapter(mutableListOf())
    @JvmField var headViewBinding: MinePlaylistBaseBinding? = null
    @JvmField var createDialog: PlaylistCreateDialogFragment? = null
    /**
     * Set when the create-playlist row is tapped and cleared by the first reload that follows.
     */
    @JvmField var pendingSelect = false
    override fun onStart() {
        // Set before super.onStart so the cap is already in place when the dialog shows; a 2000 px
        // screen gives 1302.6, truncated to 1302 px.
        mBinding.list.maxHeight = (requireContext().resources.displayMetrics.heightPixels * 0.6513158f).toInt()
        super.onStart()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_playlist_add_dialog
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initData() {
        // A fragment built without newInstance leaves songInfo null, and
        // addSongToSelectedPlaylists would then throw at its first !!.
        songInfo = arguments?.getSerializable("songInfo") as SongInfo?
        val apiCall = netViewModel.getUserPlaylist()
        apiCall.onSuccess = UpdatePlaylistCountAction(this)
        apiCall.onError = null
        // Observed with this fragment as lifecycle owner, so the reload is tied to its lifecycle.
        LiveEventBus.get<Any?>("EVENT_USER_UPDATE_PLAYLIST")
            .observe(this) {
                // 重新获取列表，并选中新建的歌单
                val refreshCall = netViewModel.getUserPlaylist()
                refreshCall.onSuccess = { result ->
                    adapter.setList(result.userPlaylist)
                    if (pendingSelect) {
                        // The newly created playlist is taken to be the last entry of the reloaded
                        // list; an empty list chooses nothing but still clears the flag.
                        adapter.data.lastOrNull()?.customIsChoose = true
                        pendingSelect = false
                    }
                }
            }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.list.layoutManager = LinearLayoutManager(requireContext())
        mBinding.list.adapter = adapter
        // The header is built once and kept in a field, so a rebuilt view reuses the same header
        // instead of inflating another.
        if (headViewBinding == null) {
            headViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(requireContext()),
                R.layout.head_playlist_add_song,
                null,
                false
            )
            headViewBinding!!.run {
                item.ivCover.setImageResource(R.drawable.icon_cover_like)
                item.tvTitle.text = getString(R.string.my_like_song)
                // The liked-songs row always shows a count of 0 here.
                item.tvSongCount.text = String.format(getString(R.string.playlist_num_unit), "0")
                item.ivInto.visibility = View.GONE
                item.ivChoose.visibility = View.VISIBLE
                item.rootLayout.setOnClickListener(PlaylistAddClickListener(this@PlaylistAddDialogFragment, 1))
                header.rootLayout.setOnClickListener {
                    pendingSelect = true
                    createDialog = PlaylistCreateDialogFragment()
                    createDialog?.show(childFragmentManager, PlaylistCreateDialogFragment::class.java.name)
                }
            }
        }
        // Runs on every initView, so the kept header is attached to the adapter each time the view
        // is created.
        adapter.addHeaderView(headViewBinding!!.root)
        adapter.editMode = true
        adapter.setOnItemClickListener { _, _, position ->
            val playlist = adapter.data[position]
            // Each tap flips the flag, so two taps on the same row leave it unchosen.
            playlist.customIsChoose = !playlist.customIsChoose
            adapter.notifyDataSetChanged()
        }
        view.findViewById<View>(R.id.tv_done).setOnClickListener(PlaylistAddClickListener(this, 0))
    }

    companion object {

        /**
         * 创建一个新的实例，并传递一个SongInfo对象作为参数。
         *
         * @param songInfo 要添加到播放列表的歌曲信息。
         * @return 返回一个PlaylistAddDialogFragment实例。
         */
        @JvmStatic
        fun newInstance(songInfo: SongInfo): PlaylistAddDialogFragment {
            val f = PlaylistAddDialogFragment()

            val args = Bundle()
            args.putSerializable("songInfo", songInfo)
            f.arguments = args
            return f
        }

    }

    fun addSongToSelectedPlaylists() {
        // Collects ids in list order; for ids 5, 7 and 9 with flags true, false, true, the result
        // is [5, 9].
        val selectedPlayLists = mutableListOf<Int>().apply {
            adapter.data.forEach {
                if (it.customIsChoose) {
                    add(it.playlistId)
                }
            }
        }
        // When nothing is chosen no request is made; the toast still reports success, and this
        // picker stays open because dismiss is not called.
        if (selectedPlayLists.isEmpty()) {
            dismissDialog()
            ToastUtil.show(getString(R.string.add_success))
            return
        }
        // YouTube search results are added with their video details
        val apiCall = if (songInfo!!.isYtbSearchData.not()) {
            // Regular songs are sent by their songId as text together with songType.
            netViewModel.favoriteSong(songInfo!!.songId.toString(), songInfo!!.songType, selectedPlayLists)
        } else {
            // duration and viewCount are converted with toInt before sending.
            netViewModel.userPlaylistAddSongFromYtb(
                songInfo!!.duration.toInt(),
                songInfo!!.thumbnail,
                songInfo!!.title,
                songInfo!!.videoId,
                songInfo!!.viewCount.toInt(),
                selectedPlayLists
            )
        }
        // Handlers are attached to the returned call; on success, dismissDialog runs, this picker
        // is closed and a success toast is shown.
        apiCall.onSuccess = {
            dismissDialog()
            dismiss()
            ToastUtil.show(getString(R.string.add_success))
        }
        // On error the picker stays open and the server's message is shown instead.
        apiCall.onError = { code, msg ->
            dismissDialog()
            ToastUtil.show(msg)
        }
    }
}
