/*
 * Screen for the songs the user has liked. initData loads the list once, reloads it on
 * EVENT_PLAYLIST_UPDATE_SONG through LiveDataObserver, and loads a banner ad into flAdContainer.
 * initView wires the add and share buttons through PlaylistDetailByUserLikeClickListener, told
 * apart by codes 0 and 1, and a delete confirmation for each song. The banner placement is marked
 * inactive in onDestroyView.
 */
package com.solsazo.tygsmusic.ui.playlist

import placement.AdPlacement
import ads.AdManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.RequestHolder
import androidx.lifecycle.viewModelScope
import app.apicall.FavoriteSongCall3
import kotlinx.coroutines.launch
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.ListData
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.play.PlayItemMenuDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PlaylistDetailBindingBase
import app.ui.listeners.MusicAlertDialog
import listeners.ToastUtil
import app.karaoke.callbacks.LiveDataObserver
import app.playlist.callback.BannerAdLoadHandler
import app.playlist.callback.DismissDialogHandler
import app.playlist.callback.LikeSongAction
import app.playlist.callback.PlaylistDetailByUserLikeClickListener
import com.gyf.immersionbar.ImmersionBar

//用户收藏的曲目
@AndroidEntryPoint
class PlaylistDetailByUserLikeFragment : Hilt_PlaylistDetailByUserLikeFragment<PlaylistDetailBindingBase>(){
    override fun getLayoutId(): Int {
        return R.layout.fragment_playlist_detail_by_user_like
    }

    override fun initData() {
        loadLikedSongs()
        // Observing with this fragment as owner stops updates once its lifecycle ends.
        LiveEventBus.get<Any?>("EVENT_PLAYLIST_UPDATE_SONG").observe(this, LiveDataObserver(this))
        //加载广告
        AdManager.getInstance().loadAd(AdPlacement.SECOND_LEVEL_BANNER, requireActivity(),
            "P60", false,
            0, R.layout.google_native_banner_ad_layout,
            R.layout.facebook_native_banner_layout,
            0, mBinding.flAdContainer, true, BannerAdLoadHandler(this))
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        ImmersionBar.with(this).titleBar(mBinding.includedTitle.rootLayout).init()
        mBinding.playlistActions.addSongLayout.setOnClickListener(PlaylistDetailByUserLikeClickListener
        (this, 0))
        mBinding.playlistActions.sharePlaylistLayout.setOnClickListener(PlaylistDetailByUserLikeClickListener
            (this, 1))
        adapter.menuCallback = PlayItemMenuDialogFragment.MenuItemConfig().apply { visible = true }
        // OK passes the chosen song info to LikeSongAction; cancel only uses DismissDialogHandler.
        adapter.deleteListener = { info ->
            val builder = MusicAlertDialog.Builder(requireContext())
            builder.setMessage(requireContext().getString(R.string.delete_ask))
            builder.setOkText(requireContext().getString(R.string.dialog_ok))
            builder.setCancelText(requireContext().getString(R.string.dialog_cancel))
            builder.setOkListener(LikeSongAction(this, info))
            builder.setCancelListener(DismissDialogHandler)
            builder.create().show()
        }
    }

    /**
     * Requests liked songs with the arguments 1 and -1. Unlike the user-created screen, it shows
     * no loading, empty or error state.
     */
    fun loadLikedSongs() {
        val model = netViewModel
        val holder = RequestHolder<ListData<SongInfo>>(11)
        holder.job = model.viewModelScope.launch(block = FavoriteSongCall3(holder, null, model, 1, -1))
        // The binding gets adapter.data after setList, so it sees the new records.
        holder.onSuccess = { listData ->
            adapter.setList(listData.records)
            mBinding.setSongs(adapter.data)
        }
        // On failure the previous list stays and only the message is shown.
        holder.onError = { _, msg -> ToastUtil.show(msg) }
    }

    /**
     * Pairs with the ad load in initData.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AdManager.getInstance().setAdActive(AdPlacement.SECOND_LEVEL_BANNER, false)
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
