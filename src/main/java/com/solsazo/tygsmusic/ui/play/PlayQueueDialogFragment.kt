/*
 * Shows the player's current queue as a bottom sheet that fills the screen width and about
 * fourteen nineteenths of its height. The list comes from the player held by
 * MusicApp.mediaPlayService. playListener is registered in initView and removed in onDestroyView,
 * so updates only reach a live view. On each item change the adapter's list is replaced with the
 * player's playlist and the count text is rewritten. The adapter shares a LiveDataViewModel scoped
 * to the parent fragment, so this dialog must be shown as a child of a BaseFragment.
 */
package com.solsazo.tygsmusic.ui.play

import app.binding.PlaylistDialogBase
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ui.playmenu.SongListAdapter
import com.solsazo.tygsmusic.MusicApp
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.player.PlaySource
import app.player.PlayerCallback
import app.player.PlayerState
import app.player.PlaylistPlayer
import app.apicall.LiveDataViewModel

@AndroidEntryPoint
class PlayQueueDialogFragment : Hilt_PlayQueueDialogFragment<PlaylistDialogBase>() {
    /**
     * requireParentFragment throws IllegalStateException when the dialog was not added through a
     * parent fragment's child manager.
     */
    private val queueViewModel: LiveDataViewModel by viewModels({ requireParentFragment() })
    private val queueAdapter = SongListAdapter(mutableListOf())
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val win = dialog?.window
        val lp = win?.attributes
        lp?.gravity = Gravity.BOTTOM
        // Integer division runs first: a 2000 px screen gives 2000 / 19 = 105, then 105 * 14 =
        // 1470 px.
        lp?.height = (requireContext().resources.displayMetrics.heightPixels / 19 * 14)
        //重设window大小
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Reassigning the attributes is what pushes the changed gravity, height and width to the
        // window.
        dialog?.window?.attributes = lp
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_play_queue_dialog
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.songList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.songList.adapter = queueAdapter
        queueAdapter.showMenu = false
        mBinding.closeText.setOnClickListener {
            dismiss()
        }
        getPlayer()?.addCallback(playListener)
        queueAdapter.bindViewModel(queueViewModel, parentFragment as BaseFragment<*>)
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.CommonBottomSheetDialogStyle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getPlayer()?.removeCallback(playListener)
        queueAdapter.onDetachedFromRecyclerView(mBinding.songList)
    }

    /**
     * Returns null while mediaPlayService is null, so registering, removing the callback and
     * reading the playlist are all skipped then.
     */
    fun getPlayer(): PlaylistPlayer<SongInfo>? {
        val playSource = PlaySource.MUSIC_TYB
        return when (playSource) {
            PlaySource.MUSIC_TYB -> {
                MusicApp.mediaPlayService?.player
            }
            else -> {
                null
            }
        }
    }

    private val playListener = object : PlayerCallback<SongInfo> {
        override fun onProgress(
            duration: Long,
            current: Long,
            durationFormat: String,
            currentFormat: String
        ) {}

        override fun onStateChanged(status: PlayerState) {}

        override fun onItemChanged(playSource: PlaySource, item: SongInfo?) {
            val list = getPlayer()?.playlist
            queueAdapter.setList(list)
            // A null playlist shows a count of 0.
            mBinding.songCountText.text = "（${list?.size ?: 0}）"
        }

        override fun onMetadata(metadata: String?) {}

    }
}
