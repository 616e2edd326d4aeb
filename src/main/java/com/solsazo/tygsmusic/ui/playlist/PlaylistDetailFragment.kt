/*
 * Shows one playlist identified by an integer id. initData reads the "playlistId" argument,
 * requests the detail and passes the result to PlaylistDetailLoadedHandler, then loads a native
 * banner into binding.bannerAd. onDestroyView closes that banner under the same placement. The
 * companion builds the argument bundle and navigates here, so the key it writes must match the one
 * initData reads.
 */
package com.solsazo.tygsmusic.ui.playlist

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import ads.AdManager
import app.binding.PlaylistDetailBinding5
import app.playlist.callback.PlaylistDetailClickListener2
import com.solsazo.tygsmusic.R
import com.gyf.immersionbar.ImmersionBar
import placement.AdPlacement
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.CollectionUtils
import app.playlist.callback.DetailFragmentBannerAdHandler
import app.playlist.callback.PlaylistDetailLoadedHandler
import app.session.UserSessionManager

@AndroidEntryPoint
class PlaylistDetailFragment : Hilt_PlaylistDetailFragment<PlaylistDetailBinding5>() {
    @JvmField var playlistId: Int? = null

    @Inject
    lateinit var navigationHelper: UserSessionManager

    override fun getLayoutId(): Int {
        return R.layout.fragment_playlist_detail
    }

    override fun initData() {
        // Bundle.getInt returns 0 for a missing key, so playlistId is null only when there are no
        // arguments at all; a bundle without the key still requests playlist 0.
        playlistId = arguments?.getInt("playlistId")
        playlistId?.let {
            // The second callback ignores both of its arguments.
            netViewModel.getPlaylistDetail(it).handleWithCallbacks(PlaylistDetailLoadedHandler(this), { _, _ -> })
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
        ImmersionBar.with(this)
            .titleBar(
                headerBinding.rootLayout,
            ).init()
        binding.header.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.playbackBar.llSavePlaylist.setOnClickListener(PlaylistDetailClickListener2(this, 0))
        binding.playbackBar.llSharePlaylist.setOnClickListener(PlaylistDetailClickListener2(this, 1))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The ad is tied to binding.bannerAd, which goes away with the view, so it is closed here.
        AdManager.getInstance().closeAd(AdPlacement.PLAYLIST_DETAIL, sensitive = false)
    }

    companion object {

        @JvmStatic
        fun navigateToDetail(activity: Activity, playlistId: Int) {
            CollectionUtils.navigate(activity, R.id.action_to_playlistDetailFragment, createArguments(playlistId))
        }

        fun createArguments(playlistId: Int): Bundle =
            Bundle().apply {
                putInt("playlistId", playlistId)
            }

    }
}
