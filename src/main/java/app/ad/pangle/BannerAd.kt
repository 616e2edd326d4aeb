/*
 * Loads one Pangle banner express ad into a slot and reports its lifecycle to Firebase Analytics.
 * loadAd checks the listener's canShow and the install source before it asks the SDK for a single
 * banner. On success it destroys the previous banner and keeps the new one in expressAd. When the
 * slot auto-shows, it attaches a BannerInteractionListener and renders the ad so the view can be
 * placed in the slot's container. The lifecycle overrides other than destroy call releaseResources
 * with the current ad and slot, and most of them log a named event.
 */
package app.ad.pangle

import android.content.Context
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.google.firebase.analytics.FirebaseAnalytics
import ad.facebook.AnalyticsLogger
import ad.load.BaseAdLoader
import ads.limit.AdClickLimiter
import app.ads.loader.AdLoadInfo
import listener.AdEventListener
import debug.DebugFlags

class BannerAd(
    context: Context, adSlot: AdLoadInfo, listener: AdEventListener?
) : BaseAdLoader(context, adSlot, listener) {

    /**
     * Holds the most recent banner; it is replaced on each successful load and set to null by
     * destroy.
     */
    var expressAd: TTNativeExpressAd? = null

    override fun loadAd(isReload: Boolean) {
        // Unless the flag is set, ads are loaded only for installs from Google Play
        val allowed = listener?.canShow() != false && (DebugFlags.isDebug || run {
            val applicationContext = context.applicationContext
            val fromGooglePlay = applicationContext.packageManager
                .getInstallerPackageName(applicationContext.packageName) == "com.android.vending"
            AnalyticsLogger.logBoolean(
                "result", fromGooglePlay, FirebaseAnalytics.getInstance(applicationContext), "GooglePlayChecker"
            )
            fromGooglePlay
        })
        // A refused load is reported through the listener's handleLoadError with code -1, and no
        // request is sent.
        if (!allowed) {
            listener?.handleLoadError(-1, "startLoadAd but is limit")
            return
        }

        TTAdSdk.getAdManager().createAdNative(context)
            .loadBannerExpressAd(
                AdSlot.Builder()
                    .setCodeId(adSlot.adName)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(1080f, 50f)
                    .build(),
                object : TTAdNative.NativeExpressAdListener {
                    override fun onError(code: Int, message: String?) {
                        listener?.handleLoadError(code, message)
                    }

                    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                        // A null or empty list returns without calling onAdLoaded or
                        // handleLoadError, so the listener hears nothing for that request.
                        if (ads.isNullOrEmpty()) {
                            return
                        }

                        // Destroys the banner being replaced before storing the new one. Because
                        // destroy sets the field to null, a load after destroy does not destroy
                        // the same ad twice.
                        expressAd?.destroy()
                        expressAd = ads[0]
                        listener?.onAdLoaded()

                        if (adSlot.autoShow) {
                            val container = adSlot.adContainer
                            // When isLoadOver() is true, the loaded ad is kept but not rendered.
                            if (isLoadOver()) {
                            } else {
                                // The interaction listener is attached before render() so that the
                                // render result reaches BannerInteractionListener, which puts the
                                // view into container.
                                expressAd?.let {
                                    it.setExpressInteractionListener(
                                        BannerInteractionListener(
                                            this@BannerAd, container
                                        )
                                    )
                                }
                                expressAd?.let {
                                    it.render()
                                }
                            }
                        }

                    }
                })
    }

    override fun onAdLoaded() {
        releaseResources(expressAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_tt_banner_loaded", Bundle().apply {
            fillBundle(this)
        })
    }

    /**
     * Resets first, then releases resources and logs the failure with the code and message as
     * strings.
     */
    override fun handleLoadError(code: Int?, msg: String?) {
        reset()

        "onAdLoadError = ${code}__$msg"

        releaseResources(expressAd, adSlot)
        // A null code or msg is written as the text "null"; for example, code null and msg
        // "timeout" give error_code "null" and error_msg "timeout".
        FirebaseAnalytics.getInstance(context).logEvent("ad_tt_banner_failed", Bundle().apply {
            fillBundle(this)
            putString("error_code", "$code")
            putString("error_msg", "$msg")
        })
    }

    override fun onAdShow() {
        shown = true
        releaseResources(expressAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_tt_banner_show", Bundle().apply {
            fillBundle(this)
        })
    }

    /**
     * Logs the click before counting it with AdClickLimiter.
     */
    override fun onClick() {
        releaseResources(expressAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_tt_banner_click", Bundle().apply {
            fillBundle(this)
        })
        AdClickLimiter.recordClick()
    }

    override fun onAdClose() {
        releaseResources(expressAd, adSlot)
    }

    /**
     * destroy forwards release to the listener and destroys expressAd.
     */
    override fun destroy() {
        listener?.reset()
        expressAd?.destroy()
        // Clearing the reference makes the destroy call of a later load a no-op for this ad.
        expressAd = null
    }

    override fun reset() {
        super.reset()
        releaseResources(expressAd, adSlot)
    }

    /**
     * Always returns true after calling the base check, releasing resources and logging
     * is_ad_can_show; the base result is not used.
     */
    override fun canShow(): Boolean {
        super.canShow()
        releaseResources(expressAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("is_ad_can_show", Bundle().apply {
            fillBundle(this)
        })
        return true
    }
}
