/*
 * Relays full-screen video show, bar-click and close events to the owning FullScreenVideoAd's
 * listener, and requests the next ad after one closes.
 */
package app.ad.pangle

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

class FullScreenVideoInteractionListener(private val owner: FullScreenVideoAd) :
    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun onAdShow() {
        owner.listener?.onAdShow()
    }

    override fun onAdVideoBarClick() {
        owner.listener?.onClick()
    }

    override fun onAdClose() {
        owner.listener?.onAdClose()
        // Cleared before reloading, so a fresh loadAd(false) in the meantime does not show the
        // closed ad again.
        owner.fullScreenAd = null
        owner.loadAd(true)
    }

    override fun onVideoComplete() {
    }

    override fun onSkippedVideo() {
    }
}
