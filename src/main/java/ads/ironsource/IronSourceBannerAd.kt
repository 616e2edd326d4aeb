/*
 * Loads one IronSource banner for an ad slot, puts it into the slot's container once it has
 * loaded, and turns SDK banner callbacks into listener calls. loadAd first checks the listener's
 * canShow and, outside debug builds, the installer package. It then destroys any earlier banner,
 * creates a new one on the foreground activity and attaches a BannerListener before calling
 * loadBanner. currentBanner is the only state held here; it is replaced on each load and cleared
 * by destroy. Most listener-side overrides call releaseResources and log a Firebase event whose
 * bundle comes from fillBundle.
 */
package ads.ironsource

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import debug.DebugFlags
import ad.facebook.AnalyticsLogger
import foreground.AdShowInterval
import listener.AdEventListener
import ad.load.BaseAdLoader
import ads.limit.AdClickLimiter
import app.ads.loader.AdLoadInfo

class IronSourceBannerAd(context: Context?, adLoadInfo: AdLoadInfo?, listener: AdEventListener?) :
    BaseAdLoader(context!!, adLoadInfo!!, listener) {
    private var currentBanner: IronSourceBannerLayout? = null

    override fun loadAd(avoidFrequent: Boolean) {
        // A null listener does not block loading. Only an explicit false from canShow() does.
        if (listener?.canShow() == false) {
            listener?.handleLoadError(-1, "startLoadAd but is limit")
            return
        }
        // Only load when the app was installed from Google Play (skipped when the flag is set)
        val applicationContext = context.applicationContext
        // Starts true so that debug builds skip the installer check and still go on to load.
        var installedFromGooglePlay = true
        if (!DebugFlags.isDebug) {
            installedFromGooglePlay = applicationContext.packageManager
                .getInstallerPackageName(applicationContext.packageName) == "com.android.vending"
            // The check result is logged only when the check actually runs.
            AnalyticsLogger.logBoolean("result", installedFromGooglePlay,
                FirebaseAnalytics.getInstance(applicationContext), "GooglePlayChecker")
        }
        if (!installedFromGooglePlay) {
            listener?.handleLoadError(-1, "startLoadAd but is limit")
            return
        }
        // The earlier banner is destroyed before a new one is created, so a reload replaces it
        // instead of leaving it alive.
        currentBanner?.let { IronSource.destroyBanner(it) }
        currentBanner = null
        // The foreground activity is passed only if it exists and is not finishing; otherwise
        // createBanner receives null.
        val bannerLayout =
            IronSource.createBanner(
                if (AdShowInterval.foregroundCallbacks.activity?.isFinishing != true)
                    AdShowInterval.foregroundCallbacks.activity else null,
                ISBannerSize.SMART)
        // If createBanner returns null, nothing is loaded and the listener gets no error callback.
        if (bannerLayout != null) {
            currentBanner = bannerLayout
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
            bannerLayout.bannerListener = object : BannerListener {
                override fun onBannerAdLoaded() {
                    // Index 0 places the banner under any other children of the container, and the
                    // MATCH_PARENT params size it to fill the container.
                    adSlot.adContainer?.addView(bannerLayout, 0, layoutParams)
                    adSlot.adContainer?.visibility = View.VISIBLE
                    // A loaded banner is already visible, so load and show are reported together.
                    listener?.onAdLoaded()
                    listener?.onAdShow()
                }

                override fun onBannerAdLoadFailed(ironSourceError: IronSourceError) {
                    listener?.handleLoadError(ironSourceError.errorCode, ironSourceError.errorMessage)
                }

                override fun onBannerAdClicked() {
                    listener?.onClick()
                }

                override fun onBannerAdScreenPresented() {}
                override fun onBannerAdScreenDismissed() {
                    listener?.onAdClose()
                }

                override fun onBannerAdLeftApplication() {}
            }
            IronSource.loadBanner(bannerLayout, adSlot.adName)
        }
    }

    override fun canShow(): Boolean {
        // This override returns true whatever super.canShow() decides, after logging
        // is_ad_can_show.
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
        // Code and message are concatenated into strings, so a null code is stored as "null".
        params.putString("error_code", "" + code)
        params.putString("error_msg", "" + message)
        FirebaseAnalytics.getInstance(context)
            .logEvent("ad_iron_source_banner_failed", params)
    }

    override fun destroy() {
        // The views are removed before destroyBanner so the container no longer holds the layout,
        // and the listener is reset last.
        adSlot.adContainer?.removeAllViews()
        currentBanner?.let { IronSource.destroyBanner(it) }
        currentBanner = null
        listener?.reset()
    }

    override fun onAdShow() {
        shown = true
        releaseResources(null, adSlot)
        val params = Bundle()
        fillBundle(params)
        FirebaseAnalytics.getInstance(context)
            .logEvent("ad_iron_source_banner_show", params)
    }

    override fun onAdLoaded() {
        releaseResources(null, adSlot)
        val params = Bundle()
        fillBundle(params)
        FirebaseAnalytics.getInstance(context)
            .logEvent("ad_iron_source_banner_loaded", params)
    }

    override fun onClick() {
        releaseResources(null, adSlot)
        val params = Bundle()
        fillBundle(params)
        FirebaseAnalytics.getInstance(context)
            .logEvent("ad_iron_source_banner_click", params)
        // The click is recorded with AdClickLimiter after the analytics event.
        AdClickLimiter.recordClick()
    }

    override fun onAdClose() {
        releaseResources(null, adSlot)
    }

    override fun reset() {
        super.reset()
        releaseResources(null, adSlot)
    }
}
