/*
 * Loads a Facebook ads SDK banner (50 dp high) for one ad slot and, if the slot asks for
 * auto-show, puts it into the slot's container. loadAd first asks the listener whether loading may
 * go on. It then checks that the app was installed from Google Play, a check skipped in debug
 * builds, and reports a -1 error to the listener if either check fails. SDK callbacks are
 * forwarded to the listener, while this class's own event overrides log Firebase events tagged by
 * fillBundle. A timeout or a reset empties the listener, after which a late load is not shown.
 */
package ad.facebook

import app.ads.loader.AdLoadInfo
import ads.limit.AdClickLimiter
import listener.AdEventListener
import ad.load.BaseAdLoader
import ad.facebook.AnalyticsLogger
import debug.DebugFlags
import android.content.Context
import android.os.Bundle
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics

class FacebookBannerAd(context: Context, adSlot: AdLoadInfo, listener: AdEventListener?) :
    BaseAdLoader(context, adSlot, listener) {

    private var bannerView: AdView? = null

    override fun handleLoadError(code: Int?, message: String?) {
        // reset runs first, so the listener is cleared and the timer cancelled before logging;
        // later SDK callbacks for this attempt then reach no listener.
        reset()
        "onAdLoadError = ${code}__${message}"
        releaseResources(bannerView, adSlot)
        FirebaseAnalytics.getInstance(context).apply {

            val bundle = Bundle()
            fillBundle(bundle)
            bundle.putString("error_code", "$code")
            bundle.putString("error_msg", "$message")
            logEvent("ad_facebook_banner_failed", bundle)
        }
    }

    override fun onClick() {
        releaseResources(bannerView, adSlot)
        FirebaseAnalytics.getInstance(context).apply {
            val bundle = Bundle()
            fillBundle(bundle)
            logEvent("ad_facebook_banner_click", bundle)
        }

        AdClickLimiter.recordClick()

    }

    override fun reset() {

        super.reset()
        releaseResources(bannerView, adSlot)
    }

    /**
     * Always answers true; super.canShow restarts the timeout timer and the start time used by
     * fillBundle, so each call begins a new attempt.
     */
    override fun canShow(): Boolean {

        super.canShow()
        releaseResources(bannerView, adSlot)

        FirebaseAnalytics.getInstance(context).apply {
            val bundle = Bundle()
            fillBundle(bundle)
            logEvent("is_ad_can_show", bundle)
        }
        return true
    }

    /**
     * Frees the SDK view and resets the listener object, but leaves this loader's own listener
     * field set.
     */
    override fun destroy() {
        bannerView?.destroy()
        listener?.reset()
    }

    override fun loadAd(force: Boolean) {

        /*listener 不允许继续加载时，不加载广告，并回调失败。*/
        if (listener?.canShow() == false) {
            // Reached only when a listener exists and refuses; with no listener the load goes
            // ahead.
            listener?.handleLoadError(-1, "startLoadAd but is limit")

            return
        }

        //限流所有未经过 GooglePlay 应用市场下载安装的渠道应用
        val applicationContext = context.applicationContext
        // The installer must be com.android.vending, the Play Store; a sideloaded app has a null
        // or different installer and fails. The result is logged either way.
        val isOk = if (DebugFlags.isDebug) true else {
            val installerPackageName =
                applicationContext.packageManager.getInstallerPackageName(applicationContext.packageName)
            if (installerPackageName == "com.android.vending") {
                AnalyticsLogger.logBoolean("result", true, FirebaseAnalytics.getInstance(applicationContext), "GooglePlayChecker")
                true
            } else {
                AnalyticsLogger.logBoolean("result", false, FirebaseAnalytics.getInstance(applicationContext), "GooglePlayChecker")
                false
            }
        }
        /*如果不是从GooglePlay下载的*/
        if (!isOk) {
            listener?.handleLoadError(
                -1,
                "startLoadAd but is limit"
            )
            return
        }

        val placementId = adSlot.adName
        // Any previous view is destroyed before the field is replaced, so the loader holds at most
        // one banner.
        bannerView?.destroy()
        val adView = AdView(context, placementId, AdSize.BANNER_HEIGHT_50)
        bannerView = adView

        val listener = object : AdListener {

            override fun onError(ad: Ad?, error: AdError?) {
                this@FacebookBannerAd.listener?.handleLoadError(
                    error?.errorCode,
                    error?.errorMessage
                )
            }

            override fun onAdLoaded(ad: Ad?) {
                this@FacebookBannerAd.listener?.onAdLoaded()

                // Auto-show happens only if the attempt has not timed out or been reset and the
                // SDK has not invalidated the ad; old views are removed first so banners do not
                // stack in the container.
                adSlot.takeIf { it.autoShow }?.let { adPosSetting ->
                    val container = adPosSetting.adContainer
                    if (!isLoadOver()) {
                        bannerView?.takeIf { !it.isAdInvalidated }?.let { bannerView ->
                            container?.removeAllViews()
                            container?.addView(bannerView)
                            this@FacebookBannerAd.listener?.onAdShow()
                        }
                    }
                }
            }

            override fun onAdClicked(ad: Ad?) {
                this@FacebookBannerAd.listener?.onClick()
            }

            override fun onLoggingImpression(ad: Ad?) {}
        }

        adView.loadAd(
            adView.buildLoadAdConfig().withAdListener(listener).build()
        )



    }

    override fun onAdClose() {
        releaseResources(bannerView, adSlot)
    }

    override fun onAdLoaded() {
        releaseResources(bannerView, adSlot)
        FirebaseAnalytics.getInstance(context).apply {
            val bundle = Bundle()
            fillBundle(bundle)
            logEvent("ad_facebook_banner_loaded", bundle)
        }
    }

    override fun onAdShow() {
        // Setting shown keeps LoadTimeoutAction from reporting a timeout for this attempt.
        shown = true
        releaseResources(bannerView, adSlot)
        FirebaseAnalytics.getInstance(context).apply {
            val bundle = Bundle()
            fillBundle(bundle)
            logEvent("ad_facebook_banner_show", bundle)
        }
    }
}
