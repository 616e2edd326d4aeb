package com.solsazo.tygsmusic.ui.playlist

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import ads.AdManager
import binding.PlaylistDetailBinding
import com.solsazo.tygsmusic.R
import common.ViewFader
import placement.AdPlacement
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.navigate
import app.playlist.callback.DetailFragmentBannerAdHandler
import app.playlist.callback.PlaylistDetailLoadedHandler
import app.session.UserSessionManager

/**
 * Shows one playlist's detail and a native banner ad. The playlist id comes from the "playlistId"
 * argument.
 */
@AndroidEntryPoint
class PlaylistDetailFragment : Hilt_PlaylistDetailFragment<PlaylistDetailBinding>() {
    private var playlistId: Int? = null

    @Inject
    lateinit var navigationHelper: UserSessionManager

    override fun getLayoutId(): Int {
        return R.layout.fragment_playlist_detail
    }

    override fun initData() {
        // getInt returns 0 when the key is absent. So playlistId is null only when there are no
        // arguments, and the detail is requested whenever arguments exist.
        playlistId = arguments?.getInt("playlistId")
        playlistId?.let {
            netViewModel.getPlaylistDetail(it).handleWithCallbacks(PlaylistDetailLoadedHandler(this), { })
        }

        // The banner goes into binding.bannerAd under AdPlacement.PLAYLIST_DETAIL. onDestroyView
        // closes it with the same key.
        AdManager.getInstance().loadAd(
            AdPlacement.PLAYLIST_DETAIL,
            requireActivity(),
            "P60",
            isNeedVip = false,
            delayMillis = 0L,
            R.layout.google_native_banner_ad_layout,
            R.layout.facebook_native_banner_layout,
            0,
            binding.bannerAd,
            true,
            DetailFragmentBannerAdHandler(this),
        )
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        val headerBinding = binding.header
        ViewFader.with(this)
            .titleBar(
                headerBinding.titleBar,
            ).init()
        binding.toolbar.back.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.toolbar.more.setOnClickListener {
            val bundle = Bundle()
            // Passes whatever detail the header holds at tap time.
            bundle.putSerializable("playlistDetail", headerBinding.detailInfo)
            findNavController().navigate(R.id.action_to_playlistDetailMenuDialogFragment, bundle)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        AdManager.getInstance().closeAd(AdPlacement.PLAYLIST_DETAIL, sensitive = false)
    }

    companion object {

        @JvmStatic
        fun navigateToDetail(activity: Activity, playlistId: Int) {
            activity.navigate(R.id.action_to_playlistDetailFragment, createArguments(playlistId))
        }

        /**
         * The "playlistId" key must match the one read in initData.
         */
        fun createArguments(playlistId: Int): Bundle =
            Bundle().apply {
                putInt("playlistId", playlistId)
            }

    }
}
