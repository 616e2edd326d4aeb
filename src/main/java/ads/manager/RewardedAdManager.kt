/*
 * Loads a Google Mobile Ads rewarded ad for one ad slot and, when the slot has autoShow, shows it
 * at once on the foreground activity. Every loadAd call, whether automatic or started by the user,
 * passes the same refusal gate and then starts a new RewardedAd.load. There is no reuse of a held
 * ad and no check for a load that is already running. The load callback stores the ad, attaches
 * RewardedFullScreenCallback and calls the listener's onAdLoaded. The event overrides call
 * releaseResources and log ad_google_rewarded_* events to Firebase.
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
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import foreground.AdShowInterval
import listener.AdEventListener
import debug.DebugFlags

class RewardedAdManager : BaseAdLoader {

    /**
     * Replaced on each successful load.
     */
    var rewardedAd: RewardedAd? = null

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
        releaseResources(rewardedAd, adSlot)
        val instance = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        fillBundle(bundle)
        bundle.putString("error_code", "$integer")
        bundle.putString("error_msg", "$s")
        instance.logEvent("ad_google_rewarded_faild", bundle)
    }

    /**
     * Logs the click and then records it with AdClickLimiter.
     */
    override fun onClick() {
        releaseResources(rewardedAd, adSlot)
        val instance = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        fillBundle(bundle)
        instance.logEvent("ad_google_rewarded_click", bundle)
        AdClickLimiter.recordClick()
    }

    override fun reset() {
        super.reset()
        releaseResources(rewardedAd, adSlot)
    }

    /**
     * Returns true in every case, after running the base check and logging is_ad_can_show.
     */
    override fun canShow(): Boolean {
        super.canShow()
        releaseResources(rewardedAd, adSlot)
        val instance = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        fillBundle(bundle)
        instance.logEvent("is_ad_can_show", bundle)
        return true
    }

    /**
     * Only resets the listener. The held rewardedAd is left as it is.
     */
    override fun destroy() {
        listener?.reset()
    }

    /**
     * isFromUser is not read here, so both kinds of call are gated the same way and both request a
     * new ad.
     */
    override fun loadAd(isFromUser: Boolean) {
        // Limited when the listener refuses or the app was not installed from Google Play
        val limit =
            listener?.canShow() == false || !context.applicationContext.let {
                // Debug builds skip the installer check. The check and its GooglePlayChecker log
                // run only when the listener did not refuse, and a null listener never refuses.
                DebugFlags.isDebug || if (it.packageManager.getInstallerPackageName(it.packageName) == "com.android.vending") {
                    AnalyticsLogger.logBoolean("result", true, FirebaseAnalytics.getInstance(it), "GooglePlayChecker")
                    true
                } else {
                    AnalyticsLogger.logBoolean("result", false, FirebaseAnalytics.getInstance(it), "GooglePlayChecker")
                    false
                }
            }
        if (!limit) {
            // A null adName is passed as an empty string.
            RewardedAd.load(
                context,
                adSlot.adName ?: "",
                AdRequest.Builder().build(),
                object : RewardedAdLoadCallback() {

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        listener?.handleLoadError(loadAdError.code, loadAdError.message)
                    }

                    override fun onAdLoaded(ad: RewardedAd) {
                        super.onAdLoaded(ad)
                        rewardedAd = ad
                        // The callback is attached before the possible show below, so that first
                        // show already reports through the listener.
                        rewardedAd!!.fullScreenContentCallback =
                            RewardedFullScreenCallback(this@RewardedAdManager)
                        listener?.onAdLoaded()
                        // Auto-show requires autoShow, isLoadOver() to be false and a foreground
                        // activity that is not finishing. Otherwise the ad is only held.
                        if (adSlot.autoShow && !isLoadOver() && rewardedAd != null) {
                            // An activity that is already finishing is not used
                            val currentActivity =
                                if (AdShowInterval.foregroundCallbacks.activity?.isFinishing == true) null
                                else AdShowInterval.foregroundCallbacks.activity
                            if (currentActivity != null) {
                                rewardedAd?.show(
                                    currentActivity,
                                    OnUserEarnedRewardListener { }
                                )
                            }
                        }
                    }
                })
        } else {
            // A refused call is reported with code -1, and no request is made.
            listener?.handleLoadError(-1, "startLoadAd but is limit")
        }
    }

    override fun onAdClose() {
        releaseResources(rewardedAd, adSlot)
    }

    override fun onAdLoaded() {
        releaseResources(rewardedAd, adSlot)
        val instance = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        fillBundle(bundle)
        instance.logEvent("ad_google_rewarded_loaded", bundle)
    }

    override fun onAdShow() {
        // Sets shown before releasing resources and logging ad_google_rewarded_show.
        shown = true
        releaseResources(rewardedAd, adSlot)
        val instance = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        fillBundle(bundle)
        instance.logEvent("ad_google_rewarded_show", bundle)
    }
}
