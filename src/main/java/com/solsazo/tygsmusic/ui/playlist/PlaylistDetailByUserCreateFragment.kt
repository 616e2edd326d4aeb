package com.solsazo.tygsmusic.ui.playlist

import placement.AdPlacement
import ads.AdManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.l0_2
import androidx.lifecycle.viewModelScope
import app.apicall.PlaylistDetailCall2
import app.apicall.PlaylistSongCall2
import async.CoroutineLauncher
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
import ext.setOnClickSafe
import listeners.ToastUtil
import app.playlist.callback.CreateFragmentBannerAdHandler
import app.playlist.callback.CreatePlaylistSongAction
import app.playlist.callback.DismissDialogAction
import app.playlist.callback.DismissDialogCallback
import app.playlist.callback.DismissDialogListener
import app.playlist.callback.PlaylistUserCreateClickListener
import app.playlist.callback.PlaylistUserCreateObserver
import ui.ViewFader

//用户自己创建的播放单
@AndroidEntryPoint
class PlaylistDetailByUserCreateFragment : Hilt_PlaylistDetailByUserCreateFragment<PlaylistDetailBaseBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_playlist_detail_by_user_create
    }

    /**
     * This is null only when the fragment has no arguments. A Bundle without "playlistId" gives 0,
     * which still passes the null checks below.
     */
    var playlistId: Int? = null
    var playlistInfo: PlaylistDetailInfo? = null
    var menuDialog: PlaylistMenuDialogFragment? = null

    override fun initData() {
        playlistId = arguments?.getInt("playlistId")
        // Songs are requested only from this call's success callback, so they load after the
        // playlist details arrive.
        loadPlaylistInfo()

        // Both observers use this fragment as lifecycle owner, so they stop with it. They are
        // registered after the first load has started.
        LiveEventBus.get("EVENT_USER_UPDATE_PLAYLIST").observe(this, PlaylistUserCreateObserver(this,
            0))
        LiveEventBus.get("EVENT_PLAYLIST_UPDATE_SONG").observe(this, PlaylistUserCreateObserver(this,
            1))
        //加载广告
        AdManager.getInstance().loadAd(AdPlacement.SECOND_LEVEL_BANNER, n0(),
            "P60", false,
            0, R.layout.google_native_banner_ad_layout,
            R.layout.facebook_native_banner_layout, 0, mBinding.adContainer, true,
            CreateFragmentBannerAdHandler(this))
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        ViewFader.attach(this).target(mBinding.loadingView).start()
        mBinding.stateView.setOnRetryClickListener(PlaylistUserCreateClickListener(this, 0))
        // Deleting is offered here only. A tap on delete first asks for confirmation, and
        // CreatePlaylistSongAction runs only on OK.
        adapter.menuCallback = PlayItemMenuDialogFragment.MenuItemConfig().apply { showDelete = true }
        adapter.deleteListener = { info ->
            val builder = MusicAlertDialog.Builder(requireContext())
            builder.message = requireContext().getString(R.string.delete_ask)
            builder.okText = requireContext().getString(R.string.dialog_ok)
            builder.cancelText = requireContext().getString(R.string.dialog_cancel)
            builder.okListener = CreatePlaylistSongAction(this, info)
            builder.cancelListener = DismissDialogListener
            builder.create().show()
        }
        mBinding.titleBar.backButton.setOnClickListener(PlaylistUserCreateClickListener(this,
            1))
        mBinding.introExpandButton.setOnClickListener(PlaylistUserCreateClickListener(this,
            2))
        mBinding.editButton.setOnClickListener(PlaylistUserCreateClickListener(this,
            3))
        mBinding.titleBar.moreButton.setOnClickListener(PlaylistUserCreateClickListener(this,
            4))
        // The dialog shows a trimmed copy of whatever text tvIntro currently holds.
        mBinding.tvMoreIntro.setOnClickSafe{ //显示完整简介
            val builder = MusicAlertDialog.Builder(requireContext())
            builder.message = mBinding.tvIntro.text.toString().trim()
            builder.okText = requireContext().getString(R.string.dialog_ok)
            builder.cancelText = ""
            builder.okListener = DismissDialogAction
            builder.cancelListener = DismissDialogCallback
            builder.create().show()
        }
    }

    /**
     * Without an id, neither details nor songs are requested. On failure only a toast is shown and
     * loadSongs() is never reached.
     */
    fun loadPlaylistInfo() {
        if (playlistId == null) {
            return
        }
        val model = netViewModel
        val holder = l0_2<PlaylistDetailInfo>(11)
        holder.b = CoroutineLauncher.launch(model.viewModelScope, null, null,
            PlaylistDetailCall2(holder, null, model, playlistId!!), 3, null)
        holder.c = {
            playlistInfo = it
            mBinding.playlistDetail = it
            mBinding.executePendingBindings()
            mBinding.tvIntro.post(RunnableDispatcher(this))
            if (it.intro.isNullOrEmpty()) {
                mBinding.introExpandButton.visibility = View.VISIBLE
            } else {
                mBinding.introExpandButton.visibility = View.GONE
            }
            loadSongs()
        }
        holder.d = { _, msg -> ToastUtil.show(msg) }
    }

    fun loadSongs() {
        if (playlistId == null) {
            return
        }
        // The state view runs loading, then content, and switches to empty when there are no
        // records. On failure it switches to error, which shows the retry handler set in
        // initView().
        mBinding.stateView.showLoading()
        val model = netViewModel
        val holder = l0_2<ListData<SongInfo>>(11)
        holder.b = CoroutineLauncher.launch(model.viewModelScope, null, null,
            PlaylistSongCall2(holder, null, model, playlistId!!, 1, -1), 3, null)
        holder.c = { listData ->
            mBinding.stateView.showContent()
            adapter.addData(listData.records)
            if (listData.records.isEmpty()) {
                mBinding.stateView.showEmpty()
            }
            mBinding.list = adapter.list
        }
        holder.d = { _, msg ->
            mBinding.stateView.showError()
            ToastUtil.show(msg)
        }
    }

    /**
     * The banner placement is shared with the liked-songs screen, which also marks it inactive in
     * its U().
     */
    override fun U() {
        super.U()
        AdManager.getInstance().setAdActive(AdPlacement.SECOND_LEVEL_BANNER, false)
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
