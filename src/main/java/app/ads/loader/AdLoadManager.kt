/*
 * Wraps an ad loader with a relay listener that forwards each ad event to the loader and then to
 * an outside listener, and decides whether an ad may show. setRequest must run before the relay is
 * used, because it builds adLoadListener from the request. The relay's canShow combines a click
 * limiter with a shared cache flag driven by each position's probability or interval limit.
 * onAdShow records a per-position timestamp that later canShow calls compare against. release
 * drops the loader, listener and context and detaches the container and callback from the request.
 */
package app.ads.loader

import ad.load.BaseAdLoader
import android.content.Context
import com.mibenia.adcore.AdManager
import ads.limit.AdClickLimiter
import ads.limit.LongValueCache
import listener.AdEventListener
import ad.listener.AdEventListener2
import java.util.Random

class AdLoadManager(context: Context) {

    var context: Context? = context
    var loader: BaseAdLoader? = null
    lateinit var requestInfo: AdLoadInfo
    var listener: AdEventListener2? = null
    /**
     * Lateinit, so reading it before setRequest throws UninitializedPropertyAccessException.
     */
    lateinit var adLoadListener: AdLoadRelay
    var loading: Boolean = false
    /**
     * Holds the last block decision computed by canShow, which returns its negation.
     */
    var limited: Boolean = false

    /**
     * Can run before setRequest because the isInitialized check skips the unset requestInfo.
     */
    fun release() {
        loader?.destroy()
        loader = null
        listener = null
        context = null
        if (this::requestInfo.isInitialized) {
            requestInfo.nextCallback = null
            requestInfo.adContainer = null
        }
    }

    /**
     * Each call builds a fresh relay bound to the given request and listener.
     */
    fun setRequest(info: AdLoadInfo, listener: AdEventListener2?) {
        requestInfo = info
        this.listener = listener
        adLoadListener = AdLoadRelay(requestInfo, this.listener)
    }

    /**
     * The outer loader is read at event time, so after release nulls it, events skip it;
     * loadListener is captured here and is cleared only by reset, not by release.
     */
    inner class AdLoadRelay(var adLoadInfo: AdLoadInfo, var loadListener: AdEventListener2?) :
        AdEventListener {

        /**
         * Returns false when blocked: blocked means the click limiter is enabled and its limit
         * reached, or the position's show limit sets the cache flag.
         */
        override fun canShow(): Boolean {
            loader?.canShow()
            if (!loading) {
                // Evaluate the configured show limit (probability and/or interval) for this position.
                LongValueCache.enabled = false
                adLoadInfo.let {
                    val company: AdManager.AdCompany? = it.adCompany
                    val posCode: String? = it.posCode
                    val adType: String? = company?.name
                    if (company != null && posCode != null) {
                        val detail = AdManager.findDetail(company, posCode)
                        val showLimit = detail?.showLimit
                        val interval: Int? = showLimit?.interval
                        val probability: Int? = showLimit?.probability

                        // Probability only: with probability 4, nextInt(4) yields 0..3; a 0 clears
                        // the flag and 1..3 set it, so about one call in four passes. A
                        // probability of 1 or less skips this branch.
                        if (null != probability && probability > 1 && null == interval) {
                            LongValueCache.enabled = false == Random().nextInt(probability).equals(0)
                            "is probability running " + LongValueCache.enabled
                        } else if (null != interval && interval > 0 && null == probability) {
                            // Interval only, in minutes: interval 5 gives a 5*1000*60 = 300000 ms
                            // window; blocked while the last recorded show is within it, allowed
                            // when no show was recorded.
                            val time: Long? = LongValueCache.timestamps[posCode]
                            LongValueCache.enabled = time !== null && System.currentTimeMillis() - time <= interval * 1000 * 60
                            "is interval running " + LongValueCache.enabled
                        } else if (null != probability && probability > 1 && null != interval && interval > 0) {
                            // Both limits: blocked only when the random draw is nonzero and the
                            // last show is still inside the window, so once the window has passed,
                            // the ad is allowed.
                            val time: Long? = LongValueCache.timestamps[posCode]
                            LongValueCache.enabled = Random().nextInt(probability).equals(0) == false && null !== time && System.currentTimeMillis() - time <= interval * 1000 * 60
                            "is all limit running " + LongValueCache.enabled
                        }
                    }
                }
                // && binds tighter than ||, so this is (limitEnabled && limitReached) ||
                // LongValueCache.enabled.
                val show: Boolean = AdClickLimiter.limitEnabled && AdClickLimiter.limitReached || LongValueCache.enabled

                loading = true
                limited = show
                limited = show
            }

            // Cleared before returning, so every call evaluates the limits again.
            loading = false
            return limited.not()
        }

        override fun onAdLoaded() {
            loader?.onAdLoaded()
            loadListener?.onAdLoaded()
        }

        override fun onAdShow() {
            loader?.onAdShow()
            loadListener?.onAdShow()
            adLoadInfo.let {
                val posCode: String? = it.posCode
                if (posCode != null) {
                    // This timestamp starts the interval window that canShow checks.
                    LongValueCache.timestamps.put(posCode, System.currentTimeMillis())
                }
            }
        }

        override fun onAdRequest() {
            loader?.onAdRequest()
        }

        override fun onClick() {
            loader?.onClick()
        }

        /**
         * The code and reason reach only the loader; the outside listener gets onAdError without
         * them.
         */
        override fun handleLoadError(code: Int?, reason: String?) {
            loader?.handleLoadError(code, reason)

            loadListener?.onAdError()
        }

        override fun onAdClose() {
            loader?.onAdClose()

            loadListener?.onAdClose()
        }

        /**
         * Also clears the outer manager's context, and drops loadListener so later events reach
         * only the loader.
         */
        override fun reset() {
            loader?.reset()
            loadListener = null
            context = null
        }
    }

    /**
     * Type codes (AdManager.getAdTypeCode, 2..17) to the loader cases of the mediation manager:
     * Facebook 1-4, Google 5-11, Pangle 12-14, IronSource 15-16; code 1 and unknown codes give 0.
     */
    object AdTypeMapping {
        @JvmField
        val caseIndex = intArrayOf(0, 4, 1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16)

        /**
         * Indexes with typeCode - 1: code 2 gives caseIndex[1] = 4, code 6 gives 5; code 0 (index
         * -1) or 18 (index 17) falls to getOrElse and gives 0.
         */
        @JvmStatic
        fun caseOf(typeCode: Int): Int = caseIndex.getOrElse(typeCode - 1) { 0 }
    }
}
