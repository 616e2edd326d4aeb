/*
 * Logs one Firebase Analytics event named by event, whose parameter bundle carries only the given
 * boolean under key.
 */
package ad.facebook

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    fun logBoolean(key: String, value: Boolean, analytics: FirebaseAnalytics, event: String) {
        analytics.logEvent(event, Bundle().apply { putBoolean(key, value) })
    }
}
