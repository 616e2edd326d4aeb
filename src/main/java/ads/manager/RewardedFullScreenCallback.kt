/*
 * Passes a RewardedAd's full-screen events to the manager's listener: dismissal becomes onAdClose,
 * a failed show becomes handleLoadError with the SDK error code and message, and a successful show
 * becomes onAdShow.
 */
package ads.manager

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * 激励广告全屏回调
 */
class RewardedFullScreenCallback(val manager: RewardedAdManager) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        manager.listener?.onAdClose()
    }

    override fun onAdFailedToShowFullScreenContent(adEror: AdError) {
        super.onAdFailedToShowFullScreenContent(adEror)
        manager.listener?.handleLoadError(adEror.code, adEror.message)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        manager.listener?.onAdShow()
    }
}
