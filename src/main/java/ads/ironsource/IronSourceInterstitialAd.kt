/*
 * Drives IronSource's single global interstitial for one ad slot. Constructing an instance
 * registers it as the SDK's interstitial listener and stores it in activeInstance, so only the
 * newest instance receives callbacks. loadAd without avoidFrequent applies the canShow and
 * installer checks, shows at once if an interstitial is already ready, and skips while a load is
 * in flight. With avoidFrequent it resets the slot and loads directly. A closed interstitial
 * triggers an immediate reload, and destroy unregisters the listener only while this instance is
 * still the active one.
 */
package ads.ironsource

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import debug.DebugFlags
import ad.facebook.AnalyticsLogger
import listener.AdEventListener
import ad.load.BaseAdLoader
import ads.limit.AdClickLimiter
import app.ads.loader.AdLoadInfo

class IronSourceInterstitialAd(context: Context?,
                               adLoadInfo: AdLoadInfo?,
                               listener: AdEventListener?) : BaseAdLoader(context!!, adLoadInfo!!, listener) {

    init {
        activeInstance = this
        IronSource.setInterstitialListener(object : InterstitialListener {
            /**
             * Invoked when the interstitial is ready to be shown after loading.
             */
            override fun onInterstitialAdReady() {
                // isLoading is cleared on both ready and failure so a later loadAd can start a new
                // load.
                isLoading = false
                this@IronSourceInterstitialAd.listener?.onAdLoaded()
                // With autoShow the ad is shown as soon as it is ready; showAd still returns false
                // if isLoadOver() holds.
                if (adSlot.autoShow) {
                    this@IronSourceInterstitialAd.showAd()
                }
            }

            override fun onInterstitialAdLoadFailed(ironSourceError: IronSourceError?) {
                isLoading = false
                this@IronSourceInterstitialAd.listener?.handleLoadError(ironSourceError?.errorCode,
                    ironSourceError?.errorMessage)
            }

            override fun onInterstitialAdOpened() {}
            override fun onInterstitialAdShowSucceeded() {
                this@IronSourceInterstitialAd.listener?.onAdShow()
            }

            // A failed show is reported through the same handleLoadError path as a failed load.
            override fun onInterstitialAdShowFailed(ironSourceError: IronSourceError?) {
                this@IronSourceInterstitialAd.listener?.handleLoadError(ironSourceError?.errorCode,
                    ironSourceError?.errorMessage)
            }

            override fun onInterstitialAdClicked() {
                this@IronSourceInterstitialAd.listener?.onClick()
            }

            override fun onInterstitialAdClosed() {
                this@IronSourceInterstitialAd.listener?.onAdClose()
                // Reloading with avoidFrequent true bypasses the canShow, installer and isLoading
                // checks and calls resetSlot first.
                loadAd(true)
            }
        })
    }

    override fun loadAd(avoidFrequent: Boolean) {
        if (!avoidFrequent) {
            // A null listener counts as allowed; only an explicit false from canShow blocks.
            var allowed = listener?.canShow() != false
            if (allowed) {
                // Only load when the app was installed from Google Play (skipped when the flag is set)
                val applicationContext = context.applicationContext
                if (!DebugFlags.isDebug) {
                    allowed = applicationContext.packageManager
                        .getInstallerPackageName(applicationContext.packageName) == "com.android.vending"
                    AnalyticsLogger.logBoolean("result", allowed,
                        FirebaseAnalytics.getInstance(applicationContext), "GooglePlayChecker")
                }
            }
            if (!allowed) {
                listener?.handleLoadError(-1, "startLoadAd but is limit")
                return
            }
            // A ready interstitial is shown instead of being loaded again, and isLoading stays
            // unchanged.
            if (IronSource.isInterstitialReady()) {
                showAd()
                return
            }
            // Stops a second load while one is pending: two quick loadAd(false) calls start only
            // one loadInterstitial.
            if (isLoading) {
                return
            }
        } else {
            resetSlot()
        }

        // isLoading is set before loadInterstitial, so a callback arriving during that call still
        // finds the flag set and clears it.
        isLoading = true
        IronSource.loadInterstitial()
    }

    override fun canShow(): Boolean {
        // Returns true regardless of super.canShow(), after logging is_ad_can_show.
        super.canShow()
        releaseResources(null, adSlot)
        var params = Bundle()
        fillBundle(params)
        FirebaseAnalytics.getInstance(context).logEvent("is_ad_can_show", params)
        return true
    }

    override fun handleLoadError(code: Int?, message: String?) {
        reset()
        StringBuilder().append("onAdLoadError = ").append(code).append("__").append(message)
        releaseResources(null, adSlot)
        val params = Bundle()
        fillBundle(params)
        params.putString("error_code", "" + code)
        params.putString("error_msg", "" + message)
        FirebaseAnalytics.getInstance(context)
            .logEvent("ad_iron_source_interstitial_failed", params)
    }

    override fun destroy() {
        listener?.reset()
        // The identity check keeps an older instance's destroy from removing a newer instance's
        // listener.
        if (activeInstance === this) {
            IronSource.setInterstitialListener(null)
            activeInstance = null
        }
    }

    fun showAd(): Boolean {
        // Returns true only after showInterstitial is called with the slot's adName as placement;
        // returns false when isLoadOver() is true or nothing is ready.
        if (isLoadOver()) return false
        return if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial(adSlot.adName)
            true
        } else false
    }

    override fun onAdShow() {
        shown = true
        releaseResources(null, adSlot)
        val params = Bundle()
        fillBundle(params)
        FirebaseAnalytics.getInstance(context)
            .logEvent("ad_iron_source_interstitial_show", params)
    }

    override fun onAdLoaded() {
        releaseResources(null, adSlot)
        val params = Bundle()
        fillBundle(params)
        FirebaseAnalytics.getInstance(context)
            .logEvent("ad_iron_source_interstitial_loaded", params)
    }

    override fun onClick() {
        releaseResources(null, adSlot)
        val params = Bundle()
        fillBundle(params)
        FirebaseAnalytics.getInstance(context)
            .logEvent("ad_iron_source_interstitial_click", params)
        AdClickLimiter.recordClick()
    }

    override fun onAdClose() {
        releaseResources(null, adSlot)
    }

    override fun reset() {
        super.reset()
        releaseResources(null, adSlot)
    }

    private companion object {
        private var activeInstance: IronSourceInterstitialAd? = null
    }

}
