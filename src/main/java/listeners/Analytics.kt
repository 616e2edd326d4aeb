package listeners

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.solsazo.tygsmusic.MusicApp

/**
 * Click and screen events sent to Firebase Analytics; value goes in as text.
 */
object Analytics {
    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, value: Any? = null) {
        val params = Bundle()
        if (value != null) params.putString("value", value.toString())
        FirebaseAnalytics.getInstance(MusicApp.getContext()).logEvent(name, params)
    }
}
