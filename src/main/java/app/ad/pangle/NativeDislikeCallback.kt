/*
 * Empties the slot's ad container when the user picks any dislike reason; cancel and refuse leave
 * the view in place.
 */
package app.ad.pangle

import com.bytedance.sdk.openadsdk.TTAdDislike

class NativeDislikeCallback(val ad: NativeFeedAd) : TTAdDislike.DislikeInteractionCallback {
    override fun onSelected(position: Int, value: String) {
        ad.adSlot.adContainer?.removeAllViews()
    }

    override fun onCancel() {
    }

    override fun onRefuse() {
    }
}
