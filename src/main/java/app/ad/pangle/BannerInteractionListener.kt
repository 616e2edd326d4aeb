/*
 * Forwards a banner's click and render outcomes to the owning BannerAd's listener. On a successful
 * render, it swaps the rendered view into the slot's container.
 */
package app.ad.pangle

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class BannerInteractionListener(
    val ad: BannerAd, val container: ViewGroup?
) :
    TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onAdClicked(view: View?, type: Int) {
        ad.listener?.onClick()
    }

    /**
     * Show is reported from onRenderSuccess instead, so this callback is left empty.
     */
    override fun onAdShow(view: View?, type: Int) {
    }

    override fun onRenderFail(view: View?, str: String?, type: Int) {
        ad.listener?.handleLoadError(type, str)
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        // A null view changes nothing: the container keeps its children and no show is reported.
        view?.let {
            container?.removeAllViews()
            container?.addView(view)
            ad.listener?.onAdShow()
        }
    }
}
