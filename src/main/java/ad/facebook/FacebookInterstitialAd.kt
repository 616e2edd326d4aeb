/*
 * Loads and shows a Facebook ads SDK interstitial for one ad slot, keeping a single InterstitialAd
 * and an isLoading flag between calls. A normal load runs the listener and Google Play install
 * checks. It then either tries to show an ad already held or starts a new load, unless one is
 * already running. On dismissal the ad is destroyed and a forced load starts at once, which zeroes
 * the slot's timeout and turns off auto-show, so the next ad is only preloaded. The event
 * overrides log Firebase events tagged by fillBundle.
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
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.firebase.analytics.FirebaseAnalytics

class FacebookInterstitialAd(context: Context, adSlot: AdLoadInfo, listener: AdEventListener?) :
    BaseAdLoader(context, adSlot, listener) {

    private var interstitialAd: InterstitialAd? = null


    override fun handleLoadError(code: Int?, message: String?) {
        // As in the banner loader, reset comes first, so a failed attempt leaves this loader with
        // no listener.
        reset()
        "onAdLoadError = ${code}__${message}"
        releaseResources(interstitialAd, adSlot)
        FirebaseAnalytics.getInstance(context).apply {

            val bundle = Bundle()
            fillBundle(bundle)
            bundle.putString("error_code", "$code")
            bundle.putString("error_msg", "$message")
            logEvent("ad_facebook_interstitial_failed", bundle)
        }
    }

    override fun onClick() {
        releaseResources(interstitialAd, adSlot)
        FirebaseAnalytics.getInstance(context).apply {
            val bundle = Bundle()
            fillBundle(bundle)
            logEvent("ad_facebook_interstitial_click", bundle)
        }

        AdClickLimiter.recordClick()

    }

    override fun reset() {
        super.reset()

        releaseResources(interstitialAd, adSlot)
    }

    override fun canShow(): Boolean {
        super.canShow()
        releaseResources(interstitialAd, adSlot)

        FirebaseAnalytics.getInstance(context).apply {
            val bundle = Bundle()
            fillBundle(bundle)

            logEvent("is_ad_can_show", bundle)
        }
        return true
    }

    override fun destroy() {
        interstitialAd?.destroy()
        listener?.reset()

    }

    override fun loadAd(force: Boolean) {

        // A forced load skips every check, including the isLoading guard, and resets the slot, so
        // it always builds a new ad.
        if (force) {
            resetSlot()
        } else {
            /*非强制加载且 listener 不允许继续加载时，不加载广告，并回调失败。*/
            if (listener?.canShow() == false) {
                listener?.handleLoadError(-1, "startLoadAd but is limit")
                return
            }

            //限流所有未经过 GooglePlay 应用市场下载安装的渠道应用
            val applicationContext = context.applicationContext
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

            // interstitialAd is set as soon as a load starts, so during a load this branch is
            // taken and showIfReady returns false because the ad is not loaded yet. The isLoading
            // check below is therefore reached only when no ad is held.
            if (interstitialAd != null) {
                /*尝试就绪后就展示*/
                showIfReady()
                return
            }
            if (isLoading) return
        }




        // Set before the SDK call and cleared only in onError and onAdLoaded.
        isLoading = true
        val placementId = adSlot.adName
        val interstitialAd = InterstitialAd(context, placementId)
        this.interstitialAd = interstitialAd

        val listener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad?) {

            }

            override fun onInterstitialDismissed(ad: Ad?) {

                this@FacebookInterstitialAd.listener?.onAdClose()

                // Destroyed and dropped before reloading so the forced load builds a fresh ad.
                interstitialAd.destroy()
                this@FacebookInterstitialAd.interstitialAd = null

                // The forced load runs no checks and, through resetSlot, turns auto-show off, so
                // the next ad is held until a later loadAd or showIfReady call.
                loadAd(force = true)
            }

            override fun onError(ad: Ad?, error: AdError?) {
                this@FacebookInterstitialAd.listener?.handleLoadError(
                    error?.errorCode,
                    error?.errorMessage
                )

                // Dropping the ad and the loading flag lets the next non-forced loadAd start a
                // fresh load instead of returning early.
                this@FacebookInterstitialAd.interstitialAd = null
                isLoading = false

            }

            override fun onAdLoaded(ad: Ad?) {
                this@FacebookInterstitialAd.listener?.onAdLoaded()

                isLoading = false
                // autoShow is false after any forced load, so an ad preloaded after a dismissal is
                // not shown from here.
                if (adSlot.autoShow) {
                    showIfReady()
                }
            }

            override fun onAdClicked(ad: Ad?) {
                this@FacebookInterstitialAd.listener?.onClick()
            }

            override fun onLoggingImpression(ad: Ad?) {
            "onLoggingImpression: ${ad?.hashCode()}"
            }
        }

        interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig().withAdListener(listener).build()
        )
    }

    /**
     * Shows the held ad and notifies the listener, returning true, only when the attempt is not
     * over, the ad has finished loading and the SDK has not invalidated it. Every other case
     * returns false without showing anything.
     */
    fun showIfReady(): Boolean {


        if (isLoadOver()) return false


        //尝试获取广告
        val ad = interstitialAd ?: return false
        val adLoaded = ad.isAdLoaded

        if (!adLoaded) {
            return false
        }

        if (ad.isAdInvalidated) {
            return false
        }

        ad.show()

        listener?.onAdShow()
        return true
    }

    override fun onAdClose() {
        releaseResources(interstitialAd, adSlot)

    }

    override fun onAdLoaded() {
        releaseResources(interstitialAd, adSlot)
        FirebaseAnalytics.getInstance(context).apply {
            val bundle = Bundle()
            fillBundle(bundle)
            logEvent("ad_facebook_interstitial_loaded", bundle)
        }
    }

    override fun onAdShow() {
        // Keeps LoadTimeoutAction from reporting a timeout for this attempt.
        shown = true
        releaseResources(interstitialAd, adSlot)
        FirebaseAnalytics.getInstance(context).apply {
            val bundle = Bundle()
            fillBundle(bundle)
            logEvent("ad_facebook_interstitial_show", bundle)
        }
    }
}
