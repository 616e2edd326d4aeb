package app.ads.loader

import ad.load.AdLoader2
import android.content.Context
import com.mibenia.adcore.AdManager
import ads.limit.AdClickLimiter
import ads.limit.LongValueCache
import listener.AdEventListener
import listener.AdEventListener2
import java.util.Random

class AdLoadManager(context: Context) {

    var context: Context? = context
    var adListener: AdLoader2? = null
    lateinit var adLoadInfo: AdLoadInfo
    var loadListener: AdEventListener2? = null
    var callbackHandler: AdLoadRelay? = null
    var loading: Boolean = false
    var limited: Boolean = false

    /**
     * Can run before loadAd because the isInitialized check skips the unset adLoadInfo.
     */
    fun release() {
        adListener?.destroy()
        adListener = null
        loadListener = null
        context = null
        if (this::adLoadInfo.isInitialized) {
            adLoadInfo.nextCallback = null
            adLoadInfo.adContainer = null
        }
    }

    /**
     * Only stores the request and builds a new relay for it; nothing here starts loading.
     */
    fun loadAd(info: AdLoadInfo, listener: AdEventListener2?) {
        adLoadInfo = info
        loadListener = listener
        callbackHandler = AdLoadRelay(adLoadInfo, loadListener)
    }

    inner class AdLoadRelay(var adLoadInfo: AdLoadInfo, var loadListener: AdEventListener2?) :
        AdEventListener {

        /**
         * Returns false when the click limiter or the show limit blocks this position.
         */
        override fun shouldShowAd(): Boolean {
            adListener?.shouldShowAd()
            if (!loading) {
                // Evaluate the configured show limit (probability and/or interval) for this position.
                LongValueCache.enabled = false
                adLoadInfo.let {
                    val company: AdManager.AdCompany? = it.adCompany
                    val posCode: String? = it.posCode
                    val adType: String? = company?.name
                    // Without a company, posCode, detail or limit, enabled stays false, so only
                    // the click limiter can block.
                    if (company != null && posCode != null) {
                        val detail = AdManager.findDetail(company, posCode)
                        val showLimit = detail?.showLimit
                        val interval: Int? = showLimit?.interval
                        val probability: Int? = showLimit?.probability

                        // With probability alone, roughly one call in probability is allowed. For
                        // example, 3 blocks when nextInt(3) is 1 or 2.
                        if (null != probability && probability > 1 && null == interval) {
                            LongValueCache.enabled = false == Random().nextInt(probability).equals(0)
                            "is probability running " + LongValueCache.enabled
                        } else if (null != interval && interval > 0 && null == probability) {
                            // With interval alone, the ad is blocked while the last show for
                            // posCode is within interval minutes. For example, 5 means 300000 ms.
                            // A position that was never shown is not blocked.
                            val time: Long? = LongValueCache.timestamps[posCode]
                            LongValueCache.enabled = time !== null && System.currentTimeMillis() - time <= interval * 1000 * 60
                            "is interval running " + LongValueCache.enabled
                        } else if (null != probability && probability > 1 && null != interval && interval > 0) {
                            // With both limits set, the ad is blocked only when the draw is
                            // nonzero and the last show is within the interval.
                            val time: Long? = LongValueCache.timestamps[posCode]
                            LongValueCache.enabled = Random().nextInt(probability).equals(0) == false && null !== time && System.currentTimeMillis() - time <= interval * 1000 * 60
                            "is all limit running " + LongValueCache.enabled
                        }
                    }
                }
                // && binds tighter than ||, so the click limit counts only when limitEnabled is
                // set.
                val show: Boolean = AdClickLimiter.limitEnabled && AdClickLimiter.limitReached || LongValueCache.enabled

                loading = true
                limited = show
                limited = show
            }

            loading = false
            return limited.not()
        }

        override fun onAdLoaded() {
            adListener?.onAdLoaded()
            loadListener?.onAdLoaded()
        }

        override fun onAdShow() {
            adListener?.onAdShow()
            loadListener?.onAdShow()
            adLoadInfo.let {
                val posCode: String? = it.posCode
                if (posCode != null) {
                    // This timestamp starts the interval window that shouldShowAd checks.
                    LongValueCache.timestamps.put(posCode, System.currentTimeMillis())
                }
            }
        }

        override fun onAdRequest() {
            adListener?.onAdRequest()
        }

        override fun onAdFailed(code: Int?, reason: String?) {
            adListener?.onAdFailed(code, reason)

            loadListener?.onAdFailed()
        }

        override fun onAdClose() {
            adListener?.onAdClose()

            loadListener?.onAdClose()
        }

        override fun onAdRelease() {
            adListener?.onAdRelease()
            // This clears the relay's own loadListener, not the manager's, together with the
            // manager's context.
            loadListener = null
            context = null
        }
    }
}
