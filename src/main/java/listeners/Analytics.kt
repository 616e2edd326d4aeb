package listeners

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.solsazo.tygsmusic.MusicApp

/** The screens' page starts and click events, sent to Firebase Analytics. */
object Analytics {
    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, value: Any? = null) {
        val params = value as? Bundle ?: Bundle().apply { if (value != null) putString("value", value.toString()) }
        FirebaseAnalytics.getInstance(MusicApp.getContext()).logEvent(name, params)
    }

    /** Java callers pass the Kotlin default-argument mask as the third argument. */
    @JvmStatic
    fun logEvent(name: String, value: Any?, mask: Int) = logEvent(name, value)

    @JvmStatic
    fun track(name: String, value: Any?) = logEvent(name, value)

    @JvmStatic
    fun onPageStart(page: String) =
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, page) })
}
