/*
 * Loads one Audience Network native ad for an ad slot. The request goes ahead only when the
 * listener's canShow allows it and, outside debug builds, when the app was installed from the Play
 * Store. When the slot asks for auto-show, the ad is drawn either as a full-screen splash dialog
 * or into the slot's container. SDK events from the anonymous NativeAdListener go to listener.
 * This class's overrides of handleLoadError, onClick, onAdLoaded and onAdShow each call
 * releaseResources and log a Firebase event filled by fillBundle. nativeAd stays null until loadAd
 * runs, so destroy and rendering act on nothing before then.
 */
package ad.facebook

import ad.load.BaseAdLoader
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.loader.AdLoadInfo
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.solsazo.tygsmusic.R
import ads.core.SplashAdDialog
import ads.limit.AdClickLimiter
import listener.AdEventListener
import debug.DebugFlags

class NativeAdLoader(context: Context, adSlot: AdLoadInfo, listener: AdEventListener?) : BaseAdLoader(context, adSlot, listener) {
    /**
     * Null until loadAd creates it; destroy and the auto-show render in onAdLoaded read it.
     */
    var nativeAd: NativeAd? = null

    /**
     * Resets state first, then logs the failure with error_code and error_msg as strings; a null
     * code or message is logged as the text null, because the string templates turn null into that
     * text.
     */
    override fun handleLoadError(errorCode: Int?, errorMessage: String?) {
        reset()
        "onAdLoadError = ${errorCode}__$errorMessage"
        releaseResources(nativeAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_facebook_native_failed", Bundle().apply {
            fillBundle(this)
            putString("error_code", "$errorCode")
            putString("error_msg", "$errorMessage")
        })
    }

    /**
     * After the click event is logged, the click is recorded with AdClickLimiter.
     */
    override fun onClick() {
        releaseResources(nativeAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_facebook_native_click", Bundle().apply {
            fillBundle(this)
        })
        AdClickLimiter.recordClick()
    }

    override fun reset() {
        super.reset()
        releaseResources(nativeAd, adSlot)
    }

    /**
     * Calls the base check and logs is_ad_can_show, then returns true.
     */
    override fun canShow(): Boolean {
        super.canShow()
        releaseResources(nativeAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("is_ad_can_show", Bundle().apply {
            fillBundle(this)
        })
        return true
    }

    /**
     * Frees the SDK ad if one was created, then resets the listener; before loadAd only the
     * listener reset happens.
     */
    override fun destroy() {
        nativeAd?.destroy()
        listener?.reset()
    }

    override fun loadAd(outside: Boolean) {
        // Stops before any SDK call when the listener reports it cannot show; with a null listener
        // the comparison is null rather than false, so loading continues.
        if (listener?.canShow() == false) {
            listener?.handleLoadError(-1, "startLoadAd but is limit")
            return
        }

        val appContext = context.applicationContext
        val debug = DebugFlags.isDebug

        // Debug builds skip the installer check; otherwise only an install by com.android.vending,
        // the Play Store, passes, and the boolean result is logged under GooglePlayChecker either
        // way; a sideloaded install has a null or other installer, so bPass is false.
        val bPass = if (debug) {
            true
        } else {
            (appContext.packageManager.getInstallerPackageName(appContext.packageName) == "com.android.vending").also { isFromPlay ->
                AnalyticsLogger.logBoolean("result", isFromPlay, FirebaseAnalytics.getInstance(appContext), "GooglePlayChecker")
            }
        }

        // Both refusals report code -1 with the same message.
        if (!bPass) {
            listener?.handleLoadError(-1, "startLoadAd but is limit")
            return
        }

        // adSlot.adName is passed as the placement ID of the new ad.
        nativeAd = NativeAd(context, adSlot.adName)
        nativeAd?.loadAd(nativeAd?.buildLoadAdConfig()?.withAdListener(object :
            NativeAdListener {
            override fun onError(ad: Ad, error: AdError?) {
                listener?.handleLoadError(error?.errorCode, error?.errorMessage)
            }

            // Reports the load first, then renders only for auto-show slots; a slot without
            // autoShow is left loaded but not drawn.
            override fun onAdLoaded(ad: Ad) {
                listener?.onAdLoaded()
                adSlot.run {
                    if (autoShow) {
                        val autoInContainer = adContainer
                        // Any failed check returns without rendering, so onAdShow is not reported.
                        if (isLoadOver() || nativeAd == null || nativeAd?.isAdLoaded != true || nativeAd?.isAdInvalidated == true)
                            return
                        // With no container, NativeAdView.render builds the SDK's template view,
                        // which replaces whatever splash_container held and fills it.
                        if (autoInContainer == null) {
                            // show full screen
                            val splashAdDialog = SplashAdDialog(context, this, listener, true)
                            val splashContainer = splashAdDialog.dialog.findViewById<ViewGroup>(R.id.splash_container)
                            val adView = NativeAdView.render(context, nativeAd)
                            splashContainer.removeAllViews()
                            splashContainer.addView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        } else {
                            // show in container
                            val autoInLayout = autoInContainer as NativeAdLayout
                            // The container must be a NativeAdLayout or the cast above throws; any
                            // earlier view registration is dropped so the ad can be bound to this
                            // new view.
                            nativeAd?.unregisterView()
                            // The layout resource id held in adHeight is inflated with the
                            // container as parent only for layout params; attachToRoot is false,
                            // so it is added explicitly next.
                            val inflateView = LayoutInflater.from(context).inflate(adHeight, autoInLayout, false)
                            autoInLayout.addView(inflateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            val adChoicesContainer = inflateView.findViewById<LinearLayout>(R.id.ad_choices_container)
                            // Clearing ad_choices_container first leaves exactly one AdChoices
                            // view at index 0.
                            val adOptionsView = AdOptionsView(context, nativeAd, autoInLayout)
                            adChoicesContainer.run {
                                removeAllViews()
                                addView(adOptionsView, 0)
                            }
                            val nativeAdIcon = inflateView.findViewById<MediaView>(R.id.native_ad_icon)
                            val nativeAdTitle = inflateView.findViewById<TextView>(R.id.native_ad_title)
                            val nativeAdMedia = inflateView.findViewById<MediaView>(R.id.native_ad_media)
                            val nativeAdSocialContext = inflateView.findViewById<TextView>(R.id.native_ad_social_context)
                            val nativeAdBody = inflateView.findViewById<TextView>(R.id.native_ad_body)
                            val sponsoredLabel = inflateView.findViewById<TextView>(R.id.native_ad_sponsored_label)
                            val nativeAdCallToAction = inflateView.findViewById<Button>(R.id.native_ad_call_to_action)
                            nativeAdTitle.text = nativeAd?.advertiserName
                            nativeAdBody.text = nativeAd?.adBodyText
                            nativeAdSocialContext.text = nativeAd?.adSocialContext
                            nativeAdCallToAction.run {
                                // INVISIBLE rather than GONE keeps the button's space in the
                                // layout when the ad has no call to action.
                                visibility = if (nativeAd?.hasCallToAction() == true) View.VISIBLE else View.INVISIBLE
                                text = nativeAd?.adCallToAction
                            }
                            sponsoredLabel.text = nativeAd?.sponsoredTranslation

                            // Only the title and call-to-action button become clickable; the media
                            // and icon views are passed to the SDK separately.
                            val clickableViews = ArrayList<View>()
                            clickableViews.add(nativeAdTitle)
                            clickableViews.add(nativeAdCallToAction)
                            try {
                                // An exception from registration is caught, and control still
                                // reaches onAdShow below.
                                nativeAd?.registerViewForInteraction(inflateView, nativeAdMedia, nativeAdIcon, clickableViews)
                            } catch (e: Exception) {
                            }
                        }
                        // Reached on both the splash and container paths once the view is built.
                        listener?.onAdShow()
                    }
                }
            }

            override fun onLoggingImpression(ad: Ad?) {

            }

            // SDK clicks go to the listener; impression and media-download callbacks do nothing.
            override fun onAdClicked(ad: Ad?) {
                listener?.onClick()
            }

            override fun onMediaDownloaded(ad: Ad?) {

            }
        })?.build())
    }

    override fun onAdClose() {
        releaseResources(nativeAd, adSlot)
    }

    /**
     * Logs ad_facebook_native_loaded after releaseResources.
     */
    override fun onAdLoaded() {
        releaseResources(nativeAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_facebook_native_loaded", Bundle().apply {
            fillBundle(this)
        })
    }

    /**
     * Marks the loader as shown before logging the show event.
     */
    override fun onAdShow() {
        shown = true
        releaseResources(nativeAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_facebook_native_show", Bundle().apply {
            fillBundle(this)
        })
    }
}
