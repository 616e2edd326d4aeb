/*
 * Screen for a playlist the user made. initData reads playlistId from the arguments and loads the
 * playlist details; only a successful detail load goes on to loadSongs, so songs never load
 * without details. Two LiveEventBus events are observed with this fragment as lifecycle owner, and
 * a banner ad is loaded into flAdContainer and switched off again in onDestroyView. initView wires
 * the buttons through PlaylistUserCreateClickListener, told apart by codes 0 to 4, plus a delete
 * confirmation for songs and a dialog showing the full intro.
 */
package com.solsazo.tygsmusic.ui.playlist

import placement.AdPlacement
import ads.AdManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.RequestHolder
import androidx.lifecycle.viewModelScope
import app.apicall.PlaylistDetailCall2
import app.apicall.PlaylistSongCall2
import kotlinx.coroutines.launch
import app.callback.RunnableDispatcher
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.ListData
import com.solsazo.tygsmusic.logic.bean.PlaylistDetailInfo
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.play.PlayItemMenuDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PlaylistDetailBaseBinding
import app.ui.listeners.MusicAlertDialog
import listeners.ToastUtil
import app.playlist.callback.CreateFragmentBannerAdHandler
import app.playlist.callback.CreatePlaylistSongAction
import app.playlist.callback.DismissDialogAction
import app.playlist.callback.DismissDialogCallback
import app.playlist.callback.DismissDialogListener
import app.playlist.callback.PlaylistUserCreateClickListener
import app.playlist.callback.PlaylistUserCreateObserver
import com.gyf.immersionbar.ImmersionBar

//用户自己创建的播放单
@AndroidEntryPoint
class PlaylistDetailByUserCreateFragment : Hilt_PlaylistDetailByUserCreateFragment<PlaylistDetailBaseBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_playlist_detail_by_user_create
    }

    /**
     * Null only when the fragment has no arguments; if arguments exist but lack the key, getInt
     * gives 0. Both loaders return early while it is null.
     */
    @JvmField var playlistId: Int? = null
    /**
     * Stays null until the first successful detail load and is replaced on every later one.
     */
    var playlistInfo: PlaylistDetailInfo? = null
    @JvmField var menuDialog: PlaylistMenuDialogFragment? = null

    override fun initData() {
        playlistId = arguments?.getInt("playlistId")
        loadPlaylistInfo()

        // Code 0 handles playlist changes and code 1 song changes; observing with this fragment as
        // owner ties both to its lifecycle.
        LiveEventBus.get<Any?>("EVENT_USER_UPDATE_PLAYLIST").observe(this, PlaylistUserCreateObserver(this,
            0))
        LiveEventBus.get<Any?>("EVENT_PLAYLIST_UPDATE_SONG").observe(this, PlaylistUserCreateObserver(this,
            1))
        //加载广告
        AdManager.getInstance().loadAd(AdPlacement.SECOND_LEVEL_BANNER, requireActivity(),
            "P60", false,
            0, R.layout.google_native_banner_ad_layout,
            R.layout.facebook_native_banner_layout, 0, mBinding.flAdContainer, true,
            CreateFragmentBannerAdHandler(this))
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        ImmersionBar.with(this).titleBar(mBinding.titleBar).init()
        // The retry button appears after loadSongs fails, since its error branch shows the error
        // state.
        mBinding.multipleView.setOnRetryClickListener(PlaylistUserCreateClickListener(this, 0))
        adapter.menuCallback = PlayItemMenuDialogFragment.MenuItemConfig().apply { visible = true }
        // Deleting a song first asks for confirmation; OK hands the chosen song info to
        // CreatePlaylistSongAction, and cancel uses DismissDialogListener.
        adapter.deleteListener = { info ->
            val builder = MusicAlertDialog.Builder(requireContext())
            builder.setMessage(requireContext().getString(R.string.delete_ask))
            builder.setOkText(requireContext().getString(R.string.dialog_ok))
            builder.setCancelText(requireContext().getString(R.string.dialog_cancel))
            builder.setOkListener(CreatePlaylistSongAction(this, info))
            builder.setCancelListener(DismissDialogListener)
            builder.create().show()
        }
        mBinding.includeFunction.addSongLayout.setOnClickListener(PlaylistUserCreateClickListener(this,
            1))
        mBinding.tvEditIntro.setOnClickListener(PlaylistUserCreateClickListener(this,
            2))
        mBinding.ivMenu.setOnClickListener(PlaylistUserCreateClickListener(this,
            3))
        mBinding.includeFunction.sharePlaylistLayout.setOnClickListener(PlaylistUserCreateClickListener(this,
            4))
        mBinding.tvMoreIntro.setOnClickListener { //显示完整简介
            // The message is the trimmed text already shown in tvIntro, so it needs no new
            // request.
            val builder = MusicAlertDialog.Builder(requireContext())
            builder.setMessage(mBinding.tvIntro.text.toString().trim())
            builder.setOkText(requireContext().getString(R.string.dialog_ok))
            builder.setCancelText("")
            builder.setOkListener(DismissDialogAction)
            builder.setCancelListener(DismissDialogCallback)
            builder.create().show()
        }
    }

    /**
     * Returns without a request when playlistId is null.
     */
    fun loadPlaylistInfo() {
        if (playlistId == null) {
            return
        }
        val model = netViewModel
        val holder = RequestHolder<PlaylistDetailInfo>(11)
        holder.job = model.viewModelScope.launch(block = PlaylistDetailCall2(holder, null, model, playlistId!!))
        // executePendingBindings applies the new detail to the views now, so tvIntro has its text
        // before the posted runnable runs. An intro of null or "" shows the edit link; "abc" hides
        // it.
        holder.onSuccess = {
            playlistInfo = it
            mBinding.setPlaylistDetail(it)
            mBinding.executePendingBindings()
            mBinding.tvIntro.post(RunnableDispatcher(this))
            if (it.intro.isNullOrEmpty()) {
                mBinding.tvEditIntro.visibility = View.VISIBLE
            } else {
                mBinding.tvEditIntro.visibility = View.GONE
            }
            loadSongs()
        }
        // On failure songs are not loaded and the multiple view keeps its current state.
        holder.onError = { _, msg -> ToastUtil.show(msg) }
    }

    /**
     * Shows loading first, then requests the songs with the arguments 1 and -1.
     */
    fun loadSongs() {
        if (playlistId == null) {
            return
        }
        mBinding.multipleView.showLoading()
        val model = netViewModel
        val holder = RequestHolder<ListData<SongInfo>>(11)
        holder.job = model.viewModelScope.launch(block = PlaylistSongCall2(holder, null, model, playlistId!!, 1, -1))
        // showContent runs first, then showEmpty overrides it when the list is empty. The binding
        // gets adapter.data after setList, so it sees the new records.
        holder.onSuccess = { listData ->
            mBinding.multipleView.showContent()
            adapter.setList(listData.records)
            if (listData.records.isEmpty()) {
                mBinding.multipleView.showEmpty()
            }
            mBinding.setSongList(adapter.data)
        }
        holder.onError = { _, msg ->
            mBinding.multipleView.showError()
            ToastUtil.show(msg)
        }
    }

    /**
     * Marks the banner placement inactive when the view goes away, pairing with the load in
     * initData.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AdManager.getInstance().setAdActive(AdPlacement.SECOND_LEVEL_BANNER, false)
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
