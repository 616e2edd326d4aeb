package ads

import android.app.Application
import android.content.Context
import android.view.ViewGroup
import com.mibenia.adcore.bean.AdNextInfo
import foreground.AdShowInterval

/** The screens' entry to the mediation manager (ads.core.AdManager); one load manager per adUUID. */
class AdManager private constructor() {

    fun loadAd(
        adUUID: String,
        context: Context,
        placementId: String,
        isNeedVip: Boolean,
        delayMillis: Long,
        adWidth: Int,
        adHeight: Int,
        refreshInterval: Int,
        adContainer: ViewGroup?,
        autoShow: Boolean = true,
        nextCallback: ((AdNextInfo) -> Unit)? = null
    ) {
        ads.core.AdManager.instance.loadAd(adUUID, context, placementId, isNeedVip, delayMillis, adWidth, adHeight,
            refreshInterval, adContainer, autoShow, nextCallback)
    }

    fun closeAd(adUUID: String, sensitive: Boolean) {
        ads.core.AdManager.instance.closeAd(adUUID, sensitive)
    }

    /** An inactive placement gives up its loader; the next loadAd builds a new one. */
    fun setAdActive(adUUID: String, active: Boolean) {
        if (!active) closeAd(adUUID, false)
    }

    companion object {
        private val shared by lazy { AdManager() }

        @JvmStatic
        fun getInstance(): AdManager = shared

        /** At app start: tracks the foreground activity and starts the SDKs from a cached config. */
        @JvmStatic
        fun initialize(app: Application) {
            app.registerActivityLifecycleCallbacks(AdShowInterval.foregroundCallbacks)
            if (com.mibenia.adcore.AdManager.loadConfig(app) != null) AdInitializer.init(app)
        }
    }
}
