package listeners

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.solsazo.tygsmusic.MusicApp

/** Page starts and click events, sent to Firebase Analytics. */
object Analytics {
    @JvmStatic
    fun onPageStart(page: String) = logEvent("page_start", page)

    @JvmStatic
    @JvmOverloads
    fun logEvent(event: String, value: Any? = null) {
        val params = value?.let { Bundle().apply { putString("value", it.toString()) } }
        FirebaseAnalytics.getInstance(MusicApp.getContext()).logEvent(event, params)
    }
}
