/*
 * Banner ad listener for the user-created playlist screen that acts only on the ERROR or NOAD
 * state, restyling the ad container.
 */
package app.playlist.callback

import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailByUserCreateFragment
import com.mibenia.adcore.bean.AdNextInfo
import app.binding.PlaylistDetailBaseBinding

//广告相关
class CreateFragmentBannerAdHandler(private val fragment: PlaylistDetailByUserCreateFragment) :
    (AdNextInfo) -> Unit {
  override fun invoke(it: AdNextInfo) {
    if (it.onNextState == AdNextInfo.NextState.ERROR || it.onNextState == AdNextInfo.NextState.NOAD) {
      (fragment.binding as PlaylistDetailBaseBinding).flAdContainer.run {
        // Priority falls back to 0 when adLoadInfo or its priority is null.
        applyAdStyle(it.adLoadInfo?.priority ?: 0)
      }
    }
  }
}
