/*
 * Applies a server config. If a notice is present, it shows a dialog whose OK opens the market and
 * whose cancel dismisses it. If ad config is present, it sets AdManager's config, saves it as JSON
 * in prefs, sets the show interval and the click limiter, and starts the ad SDK only when no
 * config existed before. A null adConfig leaves all ad state unchanged.
 */
package ui.main

import ads.AdInitializer
import ads.limit.AdClickLimiter
import app.ui.listeners.MusicAlertDialog
import app.util.DismissDialogAction
import app.util.MarketRedirectAction
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.AppConfigInfo
import com.solsazo.tygsmusic.ui.MainActivity
import com.mibenia.adcore.AdManager
import com.google.gson.Gson
import foreground.AdShowInterval
import app.prefs.SharedPrefs

class AppConfigHandler(
    private val activity: MainActivity,
) : (AppConfigInfo) -> Unit {
    override fun invoke(configInfo: AppConfigInfo) {
        configInfo.notice?.let { notice ->
            MusicAlertDialog
                .Builder(activity)
                .setMessage(notice.desc)
                .setCancelText(activity.getString(R.string.dialog_cancel))
                .setOkText(activity.getString(R.string.update_dialog_download))
                .setOkListener(MarketRedirectAction(activity, notice))
                .setCancelListener(DismissDialogAction)
                .create()
                .show()
        }

        // Read before the assignment below; moving it after would make firstInit always false.
        val firstInit = AdManager.configData == null
        configInfo.adConfig?.let { configBean ->
            AdManager.configData = configBean
            SharedPrefs.putString(activity, "sharedpreference_adconfig", Gson().toJson(configBean))
            AdShowInterval.interval = configBean.kaipinAdShowInterval
            // A limit of 0 or less disables the limiter; for example, 3 enables it with a limit of
            // 3.
            AdClickLimiter.init(
                activity.application,
                enabled = configBean.adClickLimit > 0,
                limit = configBean.adClickLimit,
            )
            // Later calls made when configData is already set skip this.
            if (firstInit) {
                AdInitializer.init(activity.application)
            }
        }
    }
}
