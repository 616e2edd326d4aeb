/*
 * Loads a Google Mobile Ads interstitial for one ad slot and shows it on the current foreground
 * activity. An automatic loadAd first passes a refusal gate, then shows an ad that is already held
 * or leaves a load in flight alone, and otherwise starts InterstitialAd.load. A call made by the
 * user skips all of that and always starts a new request. The asynchronous load callback writes
 * interstitialAd and isLoading, which loadAd and showInterstitial also read. The event overrides
 * call releaseResources with the current ad and slot, and several of them log a Firebase event
 * whose bundle starts from fillBundle.
 */
package ads.manager

import android.content.Context
import android.os.Bundle
import ad.facebook.AnalyticsLogger
import ad.load.BaseAdLoader
import ads.limit.AdClickLimiter
import app.ads.loader.AdLoadInfo
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import foreground.AdShowInterval
import listener.AdEventListener
import debug.DebugFlags

class InterstitialAdManager : BaseAdLoader {

    /**
     * Set by the load callback. While it is non-null, an automatic loadAd shows this ad instead of
     * requesting a new one.
     */
    var interstitialAd: InterstitialAd? = null

    constructor(context: Context, adSlot: AdLoadInfo, listener: AdEventListener?) : super(
        context,
        adSlot,
        listener
    )

    /**
     * Runs reset before logging. Null values are logged as the text "null" because of the string
     * templates, so a null code gives error_code "null".
     */
    override fun handleLoadError(integer: Int?, s: String?) {
        reset()
        "onAdLoadError = ${integer}__$s"
        releaseResources(interstitialAd, adSlot)
        val instance = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        fillBundle(bundle)
        bundle.putString("error_code", "$integer")
        bundle.putString("error_msg", "$s")
        instance.logEvent("ad_google_interstitial_failed", bundle)
    }

    /**
     * The click is logged to Firebase first and only then recorded with AdClickLimiter.
     */
    override fun onClick() {
        releaseResources(interstitialAd, adSlot)
        val instance = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        fillBundle(bundle)
        instance.logEvent("ad_google_interstitial_click", bundle)
        AdClickLimiter.recordClick()
    }

    override fun reset() {
        super.reset()
        releaseResources(interstitialAd, adSlot)
    }

    /**
     * Returns true in every case, after running the base check and logging is_ad_can_show.
     */
    override fun canShow(): Boolean {
        super.canShow()
        releaseResources(interstitialAd, adSlot)
        val instance = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        fillBundle(bundle)
        instance.logEvent("is_ad_can_show", bundle)
        return true
    }

    /**
     * Only resets the listener. The held interstitialAd is left as it is.
     */
    override fun destroy() {
        listener?.reset()
    }

    /**
     * When isFromUser is false, the call may be refused, may show a held ad, or may return while a
     * load is running. When isFromUser is true, the call runs resetSlot and always issues a fresh
     * request.
     */
    override fun loadAd(isFromUser: Boolean) {
        if (!isFromUser) {
            // Limited when the listener refuses or the app was not installed from Google Play
            val limit = listener?.canShow() == false || !context.applicationContext.let {
                // Debug builds skip the installer check. Because of the short-circuit ||, the
                // check and its GooglePlayChecker log run only when the listener did not refuse,
                // and a null listener never refuses.
                DebugFlags.isDebug || if (it.packageManager.getInstallerPackageName(it.packageName) == "com.android.vending") {
                    AnalyticsLogger.logBoolean("result", true, FirebaseAnalytics.getInstance(it), "GooglePlayChecker")
                    true
                } else {
                    AnalyticsLogger.logBoolean("result", false, FirebaseAnalytics.getInstance(it), "GooglePlayChecker")
                    false
                }
            }
            if (limit) {
                // A refused call is reported through the listener with code -1, and no request is
                // sent.
                listener?.handleLoadError(-1, "startLoadAd but is limit")
                return
            }
            when {
                // A ready ad takes priority over a running load, so it is shown even while
                // isLoading is true.
                interstitialAd != null -> {
                    showInterstitial()
                    return
                }

                isLoading -> return
            }
        } else {
            resetSlot()
        }
        // Set before the request so that later automatic calls return early. Both load callbacks
        // clear it again.
        isLoading = true
        // A null adName is passed as an empty string.
        InterstitialAd.load(context, adSlot.adName ?: "", AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    listener?.handleLoadError(loadAdError.code, loadAdError.message)
                    isLoading = false
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    super.onAdLoaded(ad)
                    // The full-screen callback is attached before the autoShow branch can call
                    // showInterstitial.
                    interstitialAd = ad
                    interstitialAd!!.fullScreenContentCallback =
                        InterstitialFullScreenCallback(this@InterstitialAdManager)
                    listener?.onAdLoaded()
                    // With autoShow the ad is shown inside the load callback, before isLoading is
                    // cleared.
                    if (adSlot.autoShow) {
                        showInterstitial()
                    }
                    isLoading = false
                }
            })
    }

    /**
     * Uses the activity held by AdShowInterval.foregroundCallbacks. Returns false when
     * isLoadOver() is true or when there is no activity that is still running. Otherwise it
     * returns true, even if interstitialAd is null, because the null-safe show call then does
     * nothing.
     */
    fun showInterstitial(): Boolean {
        if (!isLoadOver()) {
            // An activity that is already finishing is not used
            val currentActivity =
                if (AdShowInterval.foregroundCallbacks.activity?.isFinishing == true) null
                else AdShowInterval.foregroundCallbacks.activity
            if (currentActivity != null) {
                val activity =
                    if (AdShowInterval.foregroundCallbacks.activity?.isFinishing == true) null
                    else AdShowInterval.foregroundCallbacks.activity
                if (activity != null) {
                    interstitialAd?.show(activity)
                }
                return true
            }
        }
        return false
    }

    override fun onAdClose() {
        releaseResources(interstitialAd, adSlot)
    }

    override fun onAdLoaded() {
        releaseResources(interstitialAd, adSlot)
        val instance = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        fillBundle(bundle)
        instance.logEvent("ad_google_interstitial_loaded", bundle)
    }

    override fun onAdShow() {
        // Sets shown before releasing resources and logging ad_google_interstitial_show.
        shown = true
        releaseResources(interstitialAd, adSlot)
        val instance = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        fillBundle(bundle)
        instance.logEvent("ad_google_interstitial_show", bundle)
    }
}
