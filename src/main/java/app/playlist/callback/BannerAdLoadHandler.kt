/*
 * Banner ad callback for the liked-songs screen that restyles the ad container only when loading
 * ends in ERROR or NOAD, passing along the load priority.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailByUserLikeFragment
import com.mibenia.adcore.bean.AdNextInfo

class BannerAdLoadHandler(
    private val fragment: PlaylistDetailByUserLikeFragment,
) : Function1<AdNextInfo, Unit> {
    override fun invoke(it: AdNextInfo) {
        if (it.onNextState == AdNextInfo.NextState.ERROR || it.onNextState == AdNextInfo.NextState.NOAD) {
            // A missing adLoadInfo or priority falls back to 0.
            fragment.binding.flAdContainer.applyAdStyle(it.adLoadInfo?.priority ?: 0)
        }
    }
}
