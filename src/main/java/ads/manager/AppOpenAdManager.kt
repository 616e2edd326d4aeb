/*
 * Loads a Google app open ad for the slot described by the AdLoadInfo and can show it at once over
 * the foreground activity. loadAd first checks the listener and, outside debug builds, the
 * installer, then starts the load with a callback kept in loadCallback. On success the ad gets an
 * AppOpenFullScreenCallback, which sends dismiss, show-failure and show events back to the
 * listener. Most overridden event methods call releaseResources with the current ad and the slot,
 * and log a Firebase Analytics event built by fillBundle.
 */
package ads.manager

import android.content.Context
import android.os.Bundle
import ad.facebook.AnalyticsLogger
import ad.load.BaseAdLoader
import ads.limit.AdClickLimiter
import foreground.AdShowInterval
import listener.AdEventListener
import app.ads.loader.AdLoadInfo
import debug.DebugFlags
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics

class AppOpenAdManager(
    context: Context,
    adLoadInfo: AdLoadInfo,
    listener: AdEventListener?
) : BaseAdLoader(context, adLoadInfo, listener) {

    /**
     * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
     */
    private var loadTimeMillis: Long = 0

    /**
     * Holds the loaded ad; set in onAdLoaded and cleared by AppOpenFullScreenCallback when the ad
     * is dismissed.
     */
    var appOpenAd: AppOpenAd? = null

    /**
     * Kept as a field so destroy() can drop it; loadAd assigns it just before passing it to
     * AppOpenAd.load.
     */
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null

    /**
     * Reached with code -1 when loadAd refuses to load, or with the SDK's code and message when
     * loading or showing fails; both are logged as strings, so a null code is logged as "null".
     */
    override fun handleLoadError(error: Int?, message: String?) {
        reset()
        "onAdLoadError = ${error}__$message"
        releaseResources(appOpenAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("ad_google_appopenad_faild", Bundle().apply {
            fillBundle(this)
            putString("error_code", "$error")
            putString("error_msg", "$message")
        })
    }

    override fun onClick() {
        releaseResources(appOpenAd, adSlot)
        FirebaseAnalytics.getInstance(context)
            .logEvent("ad_google_appopenad_click", Bundle().apply { fillBundle(this) })
        AdClickLimiter.recordClick()
    }

    override fun reset() {
        super.reset()
        releaseResources(appOpenAd, adSlot)
    }

    override fun canShow(): Boolean {
        super.canShow()
        releaseResources(appOpenAd, adSlot)
        FirebaseAnalytics.getInstance(context).logEvent("is_ad_can_show", Bundle().apply {
            fillBundle(this)
        })
        return true
    }

    override fun destroy() {
        // Only clears this manager's reference to the callback; appOpenAd is left as it is.
        loadCallback = null
        listener?.reset()
    }

    override fun loadAd(tryLoad: Boolean) {
        // A null listener counts as allowed: only an explicit false from canShow() skips loading
        // and falls through to the -1 error at the end.
        if (listener?.canShow() != false) {
            val applicationContext = context.applicationContext
            // Outside of debug builds, ads are only loaded for installs that came from Google Play
            val fromGooglePlay = if (!DebugFlags.isDebug) {
                // Any installer other than the Play Store package, including none (null), fails
                // the check and is logged as false under GooglePlayChecker.
                if (applicationContext.packageManager
                        .getInstallerPackageName(applicationContext.packageName) != "com.android.vending"
                ) {
                    AnalyticsLogger.logBoolean(
                        "result", false, FirebaseAnalytics.getInstance(applicationContext), "GooglePlayChecker"
                    )
                    false
                } else {
                    AnalyticsLogger.logBoolean(
                        "result", true, FirebaseAnalytics.getInstance(applicationContext), "GooglePlayChecker"
                    )
                    true
                }
            } else {
                true
            }
            if (fromGooglePlay) {
                loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {

                    override fun onAdLoaded(ad: AppOpenAd) {
                        // The load time starts the four-hour freshness window checked below.
                        loadTimeMillis = System.currentTimeMillis()
                        appOpenAd = ad
                        appOpenAd?.fullScreenContentCallback = AppOpenFullScreenCallback(this@AppOpenAdManager)
                        listener?.onAdLoaded()
                        // Auto-show needs both the slot flag and isLoadOver() not yet reporting
                        // the load as over.
                        if (adSlot.autoShow && !isLoadOver()) {
                            // The let keeps the foreground activity unless it is finishing, so
                            // activity is null when there is none or it is closing.
                            val activity = AdShowInterval.foregroundCallbacks.activity.let {
                                if (it == null || it.isFinishing.not()) return@let AdShowInterval.foregroundCallbacks.activity
                                null
                            }
                            // 4 * 3600000 ms is four hours: an ad loaded at time t passes if this
                            // runs before t + 14,400,000 ms, which holds right after loading.
                            if (activity != null && appOpenAd != null && System.currentTimeMillis() - loadTimeMillis < 4 * (3600000)) {
                                // The activity is looked up again rather than reused; if it is now
                                // null or finishing, onAdLoaded returns without showing.
                                val topContext =
                                    AdShowInterval.foregroundCallbacks.activity.let {
                                        if (it == null || it.isFinishing.not()) return@let AdShowInterval.foregroundCallbacks.activity
                                        null
                                    } ?: return
                                appOpenAd?.show(topContext)
                            }
                        }
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                        listener?.handleLoadError(loadAdError?.code, loadAdError?.message)
                    }
                }
                // A null adName gives an empty ad unit id; the request is still made.
                val adUnitId = adSlot.adName ?: ""
                val request = AdRequest.Builder().build()
                // loadCallback was assigned just above, so the !! cannot fail here; the ad is
                // requested in portrait orientation.
                AppOpenAd.load(context, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!)
                // Skips the -1 error below, which is reached only when the listener refuses or the
                // install check fails.
                return
            }
        }
        listener?.handleLoadError(-1, "startLoadAd but is limit")
    }

    override fun onAdClose() {
        releaseResources(appOpenAd, adSlot)
    }

    override fun onAdLoaded() {
        releaseResources(appOpenAd, adSlot)
        FirebaseAnalytics.getInstance(context)
            .logEvent("ad_google_appopenad_loaded", Bundle().apply { fillBundle(this) })
    }

    override fun onAdShow() {
        // Marks this loader as shown when the show event arrives, before the analytics event is
        // logged.
        shown = true
        releaseResources(appOpenAd, adSlot)
        FirebaseAnalytics.getInstance(context)
            .logEvent("ad_google_appopenad_show", Bundle().apply { fillBundle(this) })
    }

}
