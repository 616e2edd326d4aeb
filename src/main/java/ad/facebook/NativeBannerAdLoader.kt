/*
 * Loads one Audience Network native banner ad with the same gating and Firebase logging as the
 * native loader, but auto-show renders only into the slot's container and never full screen.
 * loadAd refuses early when the listener cannot show or, outside debug builds, the app was not
 * installed from the Play Store. Otherwise it creates nativeBannerAd and waits for the anonymous
 * listener. On load, the inflated banner layout is filled with advertiser text, the AdChoices view
 * and the icon, then registered for clicks, and onAdShow is reported to the listener.
 */
package ad.facebook

import ad.load.BaseAdLoader
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import app.ads.loader.AdLoadInfo
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.solsazo.tygsmusic.R
import ads.limit.AdClickLimiter
import listener.AdEventListener
import debug.DebugFlags

class NativeBannerAdLoader(context: Context, adSlot: AdLoadInfo, listener: AdEventListener?) : BaseAdLoader(context, adSlot, listener) {
    /**
     * Null until loadAd creates it; destroy and the auto-show render read it.
     */
    var nativeBannerAd: NativeBannerAd? = null

    /**
     * Resets first, then logs ad_facebook_native_banner_failed with the code and message as
     * strings, a null becoming the text null.
     */
    override fun handleLoadError(errorCode: Int?, errorMessage: String?) {
        reset()
        "onAdLoadError = ${errorCode}__$errorMessage"
        releaseResources(nativeBannerAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_facebook_native_banner_failed", Bundle().apply {
            fillBundle(this)
            putString("error_code", "$errorCode")
            putString("error_msg", "$errorMessage")
        })
    }

    /**
     * After the click event is logged, the click is recorded with AdClickLimiter.
     */
    override fun onClick() {
        releaseResources(nativeBannerAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_facebook_native_banner_click", Bundle().apply {
            fillBundle(this)
        })
        AdClickLimiter.recordClick()
    }

    override fun reset() {
        super.reset()
        releaseResources(nativeBannerAd, adSlot)
    }

    /**
     * Calls the base check and logs is_ad_can_show, then returns true.
     */
    override fun canShow(): Boolean {
        super.canShow()
        releaseResources(nativeBannerAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("is_ad_can_show", Bundle().apply {
            fillBundle(this)
        })
        return true
    }

    /**
     * Destroys the SDK ad when one exists, then resets the listener.
     */
    override fun destroy() {
        nativeBannerAd?.destroy()
        listener?.reset()
    }

    override fun loadAd(outside: Boolean) {
        // A null listener makes this comparison null rather than false, so loading continues.
        if (listener?.canShow() == false) {
            listener?.handleLoadError(-1, "startLoadAd but is limit")
            return
        }

        val appContext = context.applicationContext
        val debug = DebugFlags.isDebug

        // Outside debug builds only an install by com.android.vending, the Play Store, passes; the
        // result is logged under GooglePlayChecker either way.
        val bPass = if (debug) {
            true
        } else {
            (appContext.packageManager.getInstallerPackageName(appContext.packageName) == "com.android.vending").also { isFromPlay ->
                AnalyticsLogger.logBoolean("result", isFromPlay, FirebaseAnalytics.getInstance(appContext), "GooglePlayChecker")
            }
        }

        if (!bPass) {
            listener?.handleLoadError(-1, "startLoadAd but is limit")
            return
        }

        // adSlot.adName serves as the placement ID of the new banner ad.
        nativeBannerAd = NativeBannerAd(context, adSlot.adName)
        nativeBannerAd?.loadAd(nativeBannerAd?.buildLoadAdConfig()?.withAdListener(object :
            NativeAdListener {
            override fun onError(ad: Ad, error: AdError?) {
                listener?.handleLoadError(error?.errorCode, error?.errorMessage)
            }

            override fun onAdLoaded(ad: Ad) {
                // The load is reported before the auto-show checks, so the listener hears of it
                // even when nothing is rendered.
                listener?.onAdLoaded()
                adSlot.run {
                    if (autoShow) {
                        val autoInContainer = adContainer
                        // Any failed check returns from onAdLoaded without rendering or reporting
                        // onAdShow.
                        if (autoInContainer == null || isLoadOver() || nativeBannerAd == null || nativeBannerAd?.isAdLoaded != true || nativeBannerAd?.isAdInvalidated == true)
                            return
                        nativeBannerAd?.unregisterView()
                        // The layout resource id held in adHeight is inflated without a parent, so
                        // its root layout params are not applied and addView below uses the
                        // container's defaults.
                        val inflateView = LayoutInflater.from(context).inflate(adHeight, null, false)
                        val nativeAdLayout = inflateView?.findViewById<NativeAdLayout>(R.id.native_banner_ad_container)
                        // A null container stops the auto-show above, so the view is attached
                        // before onAdShow runs.
                        autoInContainer?.addView(inflateView)
                        val adChoicesContainer = inflateView.findViewById<RelativeLayout>(R.id.ad_choices_container)
                        // The AdChoices view is tied to the NativeAdLayout found inside the
                        // inflated view; if that id is absent, nativeAdLayout is null.
                        val adOptionsView = AdOptionsView(context, nativeBannerAd, nativeAdLayout)
                        // Clearing first leaves exactly one options view at index 0.
                        adChoicesContainer.run {
                            removeAllViews()
                            addView(adOptionsView, 0)
                        }
                        val nativeAdTitle = inflateView.findViewById<TextView>(R.id.native_ad_title)
                        val nativeAdSocialContext = inflateView.findViewById<TextView>(R.id.native_ad_social_context)
                        val sponsoredLabel = inflateView.findViewById<TextView>(R.id.native_ad_sponsored_label)
                        val adIconView = inflateView.findViewById<MediaView>(R.id.native_icon_view)
                        val nativeAdCallToAction = inflateView.findViewById<Button>(R.id.native_ad_call_to_action)
                        nativeAdCallToAction.run {
                            text = nativeBannerAd?.adCallToAction
                            // INVISIBLE keeps the button's space in the layout when the ad has no
                            // call to action.
                            visibility = if (nativeBannerAd?.hasCallToAction() == true) View.VISIBLE else View.INVISIBLE
                        }
                        nativeAdTitle.text = nativeBannerAd?.advertiserName
                        nativeAdSocialContext.text = nativeBannerAd?.adSocialContext
                        sponsoredLabel.text = nativeBannerAd?.sponsoredTranslation
                        // Only the title and button receive clicks; the icon view is passed
                        // separately, and no media view is registered for banners.
                        val clickableViews = java.util.ArrayList<View>()
                        clickableViews.add(nativeAdTitle)
                        clickableViews.add(nativeAdCallToAction)
                        // The earlier registration was dropped by unregisterView above, so the ad
                        // is bound to this view alone.
                        nativeBannerAd?.registerViewForInteraction(inflateView, adIconView, clickableViews)
                        listener?.onAdShow()
                    }
                }
            }

            override fun onLoggingImpression(ad: Ad?) {

            }

            // Clicks go to the listener; impression and media-download callbacks do nothing.
            override fun onAdClicked(ad: Ad?) {
                listener?.onClick()
            }

            override fun onMediaDownloaded(ad: Ad?) {

            }
        })?.build())
    }

    override fun onAdClose() {
        releaseResources(nativeBannerAd, adSlot)
    }

    /**
     * Logs ad_facebook_native_banner_loaded after releaseResources.
     */
    override fun onAdLoaded() {
        releaseResources(nativeBannerAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_facebook_native_banner_loaded", Bundle().apply {
            fillBundle(this)
        })
    }

    /**
     * Sets shown before logging the show event.
     */
    override fun onAdShow() {
        shown = true
        releaseResources(nativeBannerAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_facebook_native_banner_show", Bundle().apply {
            fillBundle(this)
        })
    }
}
