/*
 * Once a mediation config is loaded, starts AdMob and Audience Network when their lists are
 * non-empty, and Pangle and IronSource when one of their entries carries an app id.
 */
package ads

import android.app.Application
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.ironsource.mediationsdk.IronSource
import com.mibenia.adcore.AdManager
import com.mibenia.adcore.bean.AdConfigData
import foreground.AdShowInterval

/** Starts the ad SDKs whose networks the config lists, with the config's app ids. */
object AdInitializer {
    @JvmStatic
    fun init(app: Application) {
        // With no config loaded, no SDK is started.
        val config = AdManager.configData ?: return
        if (!config.admob.isNullOrEmpty()) MobileAds.initialize(app)
        if (!config.facebook.isNullOrEmpty()) AudienceNetworkAds.initialize(app)
        appId(config.pangle)?.let { TTAdSdk.init(app, TTAdConfig.Builder().appId(it).build()) }
        // IronSource is started with the activity the foreground callbacks currently hold.
        appId(config.ironsource)?.let { IronSource.init(AdShowInterval.foregroundCallbacks.activity, it) }
    }

    /**
     * The first non-empty app id, or null for a null list or one that has none.
     */
    private fun appId(list: List<AdConfigData.AdConfigDetail>?): String? =
        list?.firstOrNull { !it.appId.isNullOrEmpty() }?.appId
}
