/*
 * Routes an interstitial ad's full-screen events to its InterstitialAdManager's listener and
 * resets the manager's state. Every event clears isLoading. Dismissal and show failure also drop
 * the used interstitialAd, and only dismissal starts loading the next ad.
 */
package ads.manager

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialFullScreenCallback(private val interstitialHolder: InterstitialAdManager) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        interstitialHolder.also {
            it.listener?.onAdClose()
            it.interstitialAd = null
            it.isLoading = false
            // isLoading is cleared just before this reload, which prepares the next ad right after
            // dismissal; a failed show does not reload.
            it.loadAd(true)
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        interstitialHolder.also {
            it.listener?.handleLoadError(adError.code, adError.message)
            it.interstitialAd = null
            it.isLoading = false
        }
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        interstitialHolder.also {
            it.listener?.onAdShow()
            it.isLoading = false
        }
    }

}
