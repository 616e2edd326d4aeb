/*
 * Banner ad listener for the playlist detail screen; on the ERROR or NOAD state it restyles
 * bannerAd using the ad priority, which defaults to 0 when absent.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailFragment
import com.mibenia.adcore.bean.AdNextInfo
import app.binding.PlaylistDetailBinding5

class DetailFragmentBannerAdHandler(private val fragment: PlaylistDetailFragment) :
    (AdNextInfo) -> Unit {
  override fun invoke(it: AdNextInfo) {
    if (it.onNextState == AdNextInfo.NextState.ERROR || it.onNextState == AdNextInfo.NextState.NOAD) {
      (fragment.binding as PlaylistDetailBinding5).bannerAd.run {
        applyAdStyle(it.adLoadInfo?.priority ?: 0)
      }
    }
  }
}
