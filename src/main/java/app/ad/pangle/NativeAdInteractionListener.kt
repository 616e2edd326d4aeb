/*
 * Forwards a native feed ad's show and click callbacks to the owning NativeFeedAd's listener; both
 * a creative click and an ordinary click are reported as onClick.
 */
package app.ad.pangle

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeAd

class NativeAdInteractionListener(val ad: NativeFeedAd) :
    TTNativeAd.AdInteractionListener {
    override fun onAdShow(ad: TTNativeAd?) {
        this.ad.listener?.onAdShow()
    }

    override fun onAdCreativeClick(view: View, ad: TTNativeAd?) {
        this.ad.listener?.onClick()
    }

    override fun onAdClicked(view: View, ad: TTNativeAd?) {
        this.ad.listener?.onClick()
    }
}
