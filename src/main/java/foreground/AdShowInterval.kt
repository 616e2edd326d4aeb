package foreground

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.callback.RunnableDispatcher

object AdShowInterval {
    /** Milliseconds between splash ads (config kaipinAdShowInterval). */
    @JvmField
    var interval = 60000

    /** When the last splash or app-open ad was due (elapsedRealtime); null before the first start. */
    @JvmField
    var lastShown: Long? = null

    @JvmField
    val foregroundCallbacks = ForegroundCallbacks()

    /** Keeps the activity in front, for the SDKs that show over an activity, and posts the app-open ad on return. */
    class ForegroundCallbacks : Application.ActivityLifecycleCallbacks {
        var activity: Activity? = null
        var started = 0

        override fun onActivityStarted(activity: Activity) {
            if (started++ != 0) return
            val now = SystemClock.elapsedRealtime()
            val last = lastShown
            // The first start shows the splash ad; a return inside the interval shows none.
            if (last != null && now - last < interval) return
            if (last != null) Handler(Looper.getMainLooper()).post(RunnableDispatcher(activity))
            lastShown = now
        }

        override fun onActivityStopped(activity: Activity) {
            if (started > 0) started--
        }

        override fun onActivityResumed(activity: Activity) {
            this.activity = activity
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (this.activity === activity) this.activity = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
