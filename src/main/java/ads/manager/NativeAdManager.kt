/*
 * Loads a Google Mobile Ads native ad for one ad slot and inflates it into the slot's container as
 * a TemplateView. loadAd uses the same refusal gate as the full-screen managers, renders a held
 * nativeAd when one exists, and otherwise builds an AdLoader. That loader hands native ads to a
 * DispatchingListener that wraps this manager, and an AdListener forwards clicks and failures to
 * the listener. renderNativeAd reads the shared nativeAd field and reports onAdShow itself after
 * binding. The event overrides call releaseResources and log ad_google_native_* events to
 * Firebase.
 */
package ads.manager

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ad.facebook.AnalyticsLogger
import ad.load.BaseAdLoader
import ads.limit.AdClickLimiter
import app.ads.loader.AdLoadInfo
import app.singer.DispatchingListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.solsazo.tygsmusic.R
import com.mibenia.adcore.view.TemplateView
import listener.AdEventListener
import debug.DebugFlags
import template.NativeTemplateStyle

class NativeAdManager : BaseAdLoader {

    @JvmField
    var nativeAd: NativeAd? = null

    constructor(context: Context, adSlot: AdLoadInfo, listener: AdEventListener?) : super(
        context,
        adSlot,
        listener
    )

    /**
     * Runs reset before logging. A null code or message is logged as the text "null".
     */
    override fun handleLoadError(integer: Int?, s: String?) {
        reset()
        "onAdLoadError = ${integer}__$s"
        releaseResources(nativeAd, adSlot)
        val instance = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        fillBundle(bundle)
        bundle.putString("error_code", "$integer")
        bundle.putString("error_msg", "$s")
        instance.logEvent("ad_google_native_failed", bundle)
    }

    /**
     * Logs ad_google_native_click and then records the click with AdClickLimiter.
     */
    override fun onClick() {
        releaseResources(nativeAd, adSlot)
        val instance = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        fillBundle(bundle)
        instance.logEvent("ad_google_native_click", bundle)
        AdClickLimiter.recordClick()
    }

    override fun reset() {
        super.reset()
        releaseResources(nativeAd, adSlot)
    }

    /**
     * Returns true in every case, after running the base check and logging is_ad_can_show.
     */
    override fun canShow(): Boolean {
        super.canShow()
        releaseResources(nativeAd, adSlot)
        val instance = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        fillBundle(bundle)
        instance.logEvent("is_ad_can_show", bundle)
        return true
    }

    /**
     * Destroys the held native ad before resetting the listener. The nativeAd reference itself
     * stays set.
     */
    override fun destroy() {
        nativeAd?.destroy()
        listener?.reset()
    }

    override fun loadAd(isFromUser: Boolean) {
        // Unlike the interstitial manager, an automatic call is not skipped while isLoading is
        // true, and a user call does not run resetSlot.
        if (!isFromUser) {
            // Limited when the listener refuses or the app was not installed from Google Play
            val limit = listener?.canShow() == false || !context.applicationContext.let {
                // Debug builds skip the installer check. The check and its log run only when the
                // listener did not refuse, and a null listener never refuses.
                DebugFlags.isDebug || if (it.packageManager.getInstallerPackageName(it.packageName) == "com.android.vending") {
                    AnalyticsLogger.logBoolean("result", true, FirebaseAnalytics.getInstance(it), "GooglePlayChecker")
                    true
                } else {
                    AnalyticsLogger.logBoolean("result", false, FirebaseAnalytics.getInstance(it), "GooglePlayChecker")
                    false
                }
            }
            if (limit) {
                // A refused call is reported with code -1, and no request is built.
                listener?.handleLoadError(-1, "startLoadAd but is limit")
                return
            }
            when {
                // A held ad is rendered into adSlot.adContainer instead of a new one being
                // requested.
                nativeAd != null -> {
                    renderNativeAd(adSlot.adContainer)
                    return
                }
            }
        }
        // Marks a load as running. Only the failure callback below resets it.
        isLoading = true

        // The loader requests custom mute-this-ad and passes AdChoices placement value 1 as given.
        // A null adName becomes an empty string.
        AdLoader.Builder(context, adSlot.adName ?: "")
            .forNativeAd(DispatchingListener(this))
            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    listener?.onClick()
                }

                override fun onAdFailedToLoad(errorInfo: LoadAdError) {
                    super.onAdFailedToLoad(errorInfo)
                    listener?.handleLoadError(errorInfo.code, errorInfo.message)
                    isLoading = false
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setRequestCustomMuteThisAd(true)
                    .setAdChoicesPlacement(1)
                    .build()
            )
            .build().loadAd(AdRequest.Builder().build())
    }

    /**
     * Returns false when isLoadOver() is true or no ad is held. Otherwise it binds the ad and
     * returns true.
     */
    fun renderNativeAd(parent: ViewGroup?): Boolean {
        if (isLoadOver()) {
            return false
        }
        val ad = nativeAd ?: return false
        // The layout resource id is taken from adSlot.adWidth.
        val layoutId = adSlot.adWidth
        val customStyle = NativeTemplateStyle()

        // Because attachToRoot is true, inflate returns parent when parent is non-null, so the
        // lookup searches the whole container. The cast throws if the view is missing or is not a
        // TemplateView.
        val templateView = LayoutInflater.from(context)
            .inflate(layoutId, parent, true)
            .findViewById<View>(R.id.native_banner_ad_container) as TemplateView
        templateView.setStyles(customStyle)
        templateView.setNativeAd(ad)
        // The show is reported to the listener right after binding, not from an SDK callback.
        listener?.onAdShow()
        return true
    }

    override fun onAdClose() {
        releaseResources(nativeAd, adSlot)
    }

    override fun onAdLoaded() {
        releaseResources(nativeAd, adSlot)
        val instance = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        fillBundle(bundle)
        instance.logEvent("ad_google_native_loaded", bundle)
    }

    override fun onAdShow() {
        shown = true
        releaseResources(nativeAd, adSlot)
        val instance = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        fillBundle(bundle)
        instance.logEvent("ad_google_native_show", bundle)
    }
}
