package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import app.ui.listeners.MusicAlertDialog
import com.solsazo.tygsmusic.logic.bean.AppConfigInfo

class MarketRedirectAction(private val context: Context, private val notice: AppConfigInfo.Notice) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        val mad = arg as MusicAlertDialog

        // Install check is a lookup by package name; an empty name counts as not installed.
        if (isPackageInstalled(context, "com.android.vending")) {
            redirectToGooglePlay(context, notice.`package`)
        } else {
            val url = "https://play.google.com/store/apps/details?id=" + notice.`package`
            openLink(context, url)
        }

        mad.dismiss()
    }

    private fun isPackageInstalled(context: Context, str: String?): Boolean {
        if (!TextUtils.isEmpty(str)) {
            try {
                context.packageManager.getApplicationInfo(str!!, PackageManager.GET_UNINSTALLED_PACKAGES)
                // Reached only when the lookup finds the package; NameNotFoundException falls
                // through to false.
                return true
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        return false
    }

    private fun redirectToGooglePlay(context: Context, str: String?) {
        try {
            // An empty package name sends no intent at all, and the dialog is still dismissed.
            if (!TextUtils.isEmpty(str)) {
                val parse = Uri.parse("market://details?id=$str")
                val intent = Intent(Intent.ACTION_VIEW, parse)
                // NEW_TASK is needed because the context is not guaranteed to be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun openLink(context: Context, url: String?) {
        if (null != url) {
            val intent: Intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val data: Uri = Uri.parse(url!!)
            intent.data = data
            // This path has no exception handling, so a failure here propagates out of invoke
            // before dismiss runs.
            context.startActivity(intent)
        }
    }
}
