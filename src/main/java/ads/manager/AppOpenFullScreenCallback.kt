/*
 * Forwards an app open ad's full-screen events to its AppOpenAdManager's listener: dismissal
 * clears the manager's appOpenAd before reporting close, a show failure goes to handleLoadError,
 * and a shown ad goes to onAdShow.
 */
package ads.manager

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenFullScreenCallback(private val appOpenHolder: AppOpenAdManager) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        appOpenHolder.also {
            it.appOpenAd = null
            it.listener?.onAdClose()
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
        appOpenHolder.listener?.handleLoadError(adError?.code, adError?.message)
    }

    override fun onAdShowedFullScreenContent() {
        appOpenHolder.listener?.onAdShow()
    }

}
