/*
 * Loads a fixed-size Google banner for the slot and, when the slot auto-shows, places it in the
 * slot's container. The flow matches AutoBannerAd except for sizing. Because loadAd creates each
 * new AdView with AdSize.BANNER, the context need not be an Activity, and the container is only
 * touched after the load. The AdListener forwards events to the listener. The overridden handlers
 * call releaseResources with the banner and the slot, and most log Firebase Analytics events.
 */
package ads.manager

import android.content.Context
import android.os.Bundle
import ad.load.BaseAdLoader
import ads.limit.AdClickLimiter
import listener.AdEventListener
import app.ads.loader.AdLoadInfo
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics

class BannerAd(
    context: Context,
    adLoadInfo: AdLoadInfo,
    listener: AdEventListener?
) : BaseAdLoader(context, adLoadInfo, listener) {
    //横幅广告实体
    private var bannerView: AdView? = null

    /**
     * Logs the error fields as strings, so a null code is logged as "null".
     */
    override fun handleLoadError(error: Int?, message: String?) {
        reset()
        "onAdLoadError = ${error}__$message"
        releaseResources(bannerView, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_google_banner_failed", Bundle().apply {
            fillBundle(this)
            putString("error_code", "$error")
            putString("error_msg", "$message")
        })
    }

    override fun onClick() {
        releaseResources(bannerView, adSlot)
        FirebaseAnalytics.getInstance(context)
            .logEvent("ad_google_banner_click", Bundle().apply { fillBundle(this) })
        AdClickLimiter.recordClick()
    }

    override fun reset() {
        super.reset()
        releaseResources(bannerView, adSlot)
    }

    override fun canShow(): Boolean {
        super.canShow()
        releaseResources(bannerView, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("is_ad_can_show", Bundle().apply {
            fillBundle(this)
        })
        return true
    }

    override fun destroy() {
        listener?.reset()
    }

    override fun loadAd(tryLoad: Boolean) {
        listener?.canShow()
        bannerView = AdView(context)
        bannerView?.adUnitId =
            adSlot.adName ?: ""
        // AdSize.BANNER is the standard 320x50 dp size and does not depend on the container width.
        bannerView?.adSize = AdSize.BANNER
        val adRequest = AdRequest.Builder().build()
        // Every AdListener event is handed to the listener rather than handled here.
        bannerView?.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                listener?.onClick()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                listener?.onAdClose()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                listener?.handleLoadError(error.code, error.message)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                listener?.onAdLoaded()
                if (adSlot.autoShow) {
                    val container = adSlot.adContainer
                    // When isLoadOver() holds, the loaded banner is kept out of the container and
                    // no show is reported.
                    if (isLoadOver()) {
                        return
                    }
                    val adAdView = bannerView ?: return
                    // Old contents are removed so the container holds only this banner.
                    container?.removeAllViews()
                    container?.addView(adAdView)
                    // onAdShow fires as soon as the view is added, before it is laid out or drawn.
                    listener?.onAdShow()
                }
            }
        }
        bannerView?.loadAd(adRequest)
    }

    override fun onAdClose() {
        releaseResources(bannerView, adSlot)
    }

    override fun onAdLoaded() {
        releaseResources(bannerView, adSlot)
        FirebaseAnalytics.getInstance(context)
            .logEvent("ad_google_banner_loaded", Bundle().apply { fillBundle(this) })
    }

    override fun onAdShow() {
        // shown is set at the moment the show is reported.
        shown = true
        releaseResources(bannerView, adSlot)
        FirebaseAnalytics.getInstance(context)
            .logEvent("ad_google_banner_show", Bundle().apply { fillBundle(this) })
    }

}
