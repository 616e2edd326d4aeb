/*
 * Loads an adaptive anchored Google banner sized to the slot's container width and, when the slot
 * auto-shows, puts it into that container. loadAd builds a fresh AdView and sizes it from the
 * container width and the display density. It then attaches an AdListener that forwards click,
 * close, failure and load events to the listener. After a load it may add the view and report a
 * show. The overridden event handlers call releaseResources with the current banner and the slot,
 * and most log a Firebase Analytics event.
 */
package ads.manager

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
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

class AutoBannerAd(
    context: Context,
    adLoadInfo: AdLoadInfo,
    listener: AdEventListener?
) : BaseAdLoader(context, adLoadInfo, listener) {
    //横幅广告实体
    private var bannerView: AdView? = null

    /**
     * Logs the code and message as strings, so null values are logged as "null".
     */
    override fun handleLoadError(error: Int?, message: String?) {
        reset()
        "onAdLoadError = ${error}__$message"
        releaseResources(bannerView, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_google_auto_banner_failed", Bundle().apply {
            fillBundle(this)
            putString("error_code", "$error")
            putString("error_msg", "$message")
        })
    }

    override fun onClick() {
        releaseResources(bannerView, adSlot)
        FirebaseAnalytics.getInstance(context)
            .logEvent("ad_google_auto_banner_click", Bundle().apply { fillBundle(this) })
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
        bannerView?.adSize = context.let {
            // Requires the context to be an Activity; any other Context makes this cast throw
            // ClassCastException.
            val groupWindowType = (it as Activity).windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            groupWindowType.getMetrics(outMetrics)
            // The container must be set and already measured: a null adContainer throws at the !!,
            // and measuredWidth is 0 before the first layout pass.
            val containerWidth = adSlot.adContainer!!.measuredWidth
            val density = outMetrics.density
            // Converts pixels to dp: a 1080 px container at density 2.75 gives 392.7, truncated to
            // 392 dp.
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(it, (containerWidth / density).toInt())
        }
        val adRequest = AdRequest.Builder().build()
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
                    // When isLoadOver() holds, the banner stays loaded but is not attached, and no
                    // show is reported.
                    if (isLoadOver()) {
                        return
                    }
                    val adAdView = bannerView ?: return
                    // Clearing the container first leaves the new banner as its only child.
                    container?.removeAllViews()
                    container?.addView(adAdView)
                    // onAdShow is reported as soon as the view is added, not when it is drawn.
                    listener?.onAdShow()
                }
            }
        }
        // The request carries no extra settings; results arrive through the AdListener above.
        bannerView?.loadAd(adRequest)
    }

    override fun onAdClose() {
        releaseResources(bannerView, adSlot)
    }

    override fun onAdLoaded() {
        releaseResources(bannerView, adSlot)
        FirebaseAnalytics.getInstance(context)
            .logEvent("ad_google_auto_banner_loaded", Bundle().apply { fillBundle(this) })
    }

    override fun onAdShow() {
        // Marks the banner as shown before the analytics event is logged.
        shown = true
        releaseResources(bannerView, adSlot)
        FirebaseAnalytics.getInstance(context)
            .logEvent("ad_google_auto_banner_show", Bundle().apply { fillBundle(this) })
    }

}
