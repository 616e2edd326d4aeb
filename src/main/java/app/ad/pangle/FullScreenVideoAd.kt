/*
 * Loads and shows a Pangle full-screen video ad, keeps at most one loaded ad in fullScreenAd, and
 * reports lifecycle events to Firebase Analytics. A fresh load passes the same gate as the other
 * loaders, then either shows a cached ad or returns while a request is in flight. A reload
 * bypasses the gate and always sends a request. On success the ad gets a
 * FullScreenVideoInteractionListener, which forwards show, click and close and starts the next
 * reload. show needs an Activity context.
 */
package app.ad.pangle

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.google.firebase.analytics.FirebaseAnalytics
import ad.facebook.AnalyticsLogger
import ad.load.BaseAdLoader
import ads.limit.AdClickLimiter
import app.ads.loader.AdLoadInfo
import listener.AdEventListener
import debug.DebugFlags

class FullScreenVideoAd(
    context: Context, adSlot: AdLoadInfo, listener: AdEventListener?
) : BaseAdLoader(context, adSlot, listener) {

    /**
     * Set on a successful load and cleared when the ad closes; a non-null value means an ad is
     * ready to show.
     */
    var fullScreenAd: TTFullScreenVideoAd? = null

    override fun loadAd(isReload: Boolean) {
        // With isReload true, the gate and the cached and in-flight checks are skipped;
        // resetSlot() runs instead before the request.
        if (!isReload) {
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
            if (!allowed) {
                listener?.handleLoadError(-1, "startLoadAd but is limit")
                return
            } else if (fullScreenAd != null) {
                show()
                return
            } else if (isLoading) {
                return
            }
        } else {
            resetSlot()
        }

        // Set before the request and cleared in both onError and onFullScreenVideoAdLoad, so
        // further fresh loads return early until the SDK answers.
        isLoading = true

        TTAdSdk.getAdManager().createAdNative(context)
            .loadFullScreenVideoAd(
                AdSlot.Builder()
                    .setCodeId(adSlot.adName)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .build(),
                object : TTAdNative.FullScreenVideoAdListener {
                    override fun onError(code: Int, me: String?) {
                        listener?.handleLoadError(code, me)
                        isLoading = false
                    }

                    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                        fullScreenAd = ad
                        isLoading = false
                        listener?.onAdLoaded()
                        // The interaction listener is attached before any show, so show, click and
                        // close from the first display are forwarded.
                        ad.setFullScreenVideoAdInteractionListener(
                            FullScreenVideoInteractionListener(
                                this@FullScreenVideoAd
                            )
                        )
                        if (adSlot.autoShow) {
                            show()
                        }
                    }

                    override fun onFullScreenVideoCached() {
                    }
                })
    }

    override fun onAdLoaded() {
        releaseResources(fullScreenAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_tt_fullscreen_video_loaded", Bundle().apply {
            fillBundle(this)
        })
    }

    override fun onAdShow() {
        shown = true
        releaseResources(fullScreenAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_tt_fullscreen_video_show", Bundle().apply {
            fillBundle(this)
        })
    }

    override fun onAdClose() {
        releaseResources(fullScreenAd, adSlot)
    }

    override fun destroy() {
        listener?.reset()
    }

    /**
     * Returns true only when isLoadOver() is false, an ad is cached and context is an Activity. A
     * non-Activity context reports error -10000 to the listener and returns false.
     */
    fun show(): Boolean {
        if (isLoadOver()) {
            return false
        }
        fullScreenAd?.apply {
            if (context is Activity) {
                showFullScreenVideoAd(context as Activity)
            } else {
                listener?.handleLoadError(-10000, "context must be activity!")
                return false
            }
        } ?: return false
        return true
    }

    /**
     * Resets, then releases resources and logs ad_tt_fullscreen_video_failed with the code and
     * message as text, so a null code is logged as "null".
     */
    override fun handleLoadError(code: Int?, msg: String?) {
        reset()

        "onAdLoadError = ${code}__$msg"

        releaseResources(fullScreenAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_tt_fullscreen_video_failed", Bundle().apply {
            fillBundle(this)
            putString("error_code", "$code")
            putString("error_msg", "$msg")
        })
    }

    /**
     * Logs the click before counting it with AdClickLimiter.
     */
    override fun onClick() {
        releaseResources(fullScreenAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_tt_fullscreen_video_click", Bundle().apply {
            fillBundle(this)
        })
        AdClickLimiter.recordClick()
    }

    override fun reset() {
        super.reset()
        releaseResources(fullScreenAd, adSlot)
    }

    /**
     * Returns true in every case; the result of the base check is not used.
     */
    override fun canShow(): Boolean {
        super.canShow()
        releaseResources(fullScreenAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("is_ad_can_show", Bundle().apply {
            fillBundle(this)
        })
        return true
    }
}
