/*
 * Handles the app config received on the splash screen. It offers an update dialog when a notice
 * is present, stores and applies any ad config, and then asks the activity to load its ad.
 */
package app.splash

import ads.AdInitializer
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.AppConfigInfo
import com.solsazo.tygsmusic.ui.splash.SplashActivity
import com.mibenia.adcore.AdManager
import app.ui.listeners.MusicAlertDialog
import com.google.gson.Gson
import foreground.AdShowInterval
import ads.limit.AdClickLimiter
import app.prefs.SharedPrefs
import app.util.DismissDialogAction
import app.util.MarketRedirectAction

class SplashConfigCallback(private val activity: SplashActivity) : (AppConfigInfo) -> Unit {

    override fun invoke(config: AppConfigInfo) {
        // check app update
        val info = config.notice
        if (info != null) {
            val builder = MusicAlertDialog.Builder(activity)
            builder.setMessage(info.desc)
            builder.setCancelText(activity.getString(R.string.dialog_cancel))
            builder.setOkText(activity.getString(R.string.update_dialog_download))
            builder.setOkListener(MarketRedirectAction(activity, info))
            builder.setCancelListener(DismissDialogAction)
            builder.create().show()
        }

        // Read before the assignment below overwrites it, so the first-install check still sees
        // the old value.
        val configData = AdManager.configData
        // 第一次安装时，configData为空，用于判断是否是第一次安装
        val firstInstall = configData == null

        // 更新广告配置
        val adConfig = config.adConfig
        // When adConfig is null nothing is stored, but the ad load below still runs.
        if (adConfig != null) {
            AdManager.configData = adConfig
            // Also saved as JSON, so the config is kept beyond the in-memory AdManager value.
            SharedPrefs.put(activity, "sharedpreference_adconfig", Gson().toJson(adConfig))
            //更新开机广告展示时间间隔
            AdShowInterval.interval = adConfig.kaipinAdShowInterval

            // Limiting is enabled only for a positive limit: 0 passes false, and 3 passes true
            // with 3.
            AdClickLimiter.init(
                activity.application,
                adConfig.adClickLimit > 0,
                adConfig.adClickLimit
            )

            //如果是第一次安装的话，在请求到广告配置之后初始化广告服务
            if (firstInstall) {
                AdInitializer.init(activity.application)
            }
        }
        // 请求到广告配置之后加载广告
        activity.loadAd()
    }
}
