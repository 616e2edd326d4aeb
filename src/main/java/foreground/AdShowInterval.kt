package foreground

import android.app.Activity
import android.app.Application
import android.os.Bundle

object AdShowInterval {
    /** Milliseconds between splash ads (config kaipinAdShowInterval). */
    @JvmField
    var interval = 60000

    @JvmField
    val foregroundCallbacks = ForegroundCallbacks()

    /** Keeps the activity in front, for the SDKs that show over an activity. */
    class ForegroundCallbacks : Application.ActivityLifecycleCallbacks {
        var activity: Activity? = null

        override fun onActivityResumed(activity: Activity) {
            this.activity = activity
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (this.activity === activity) this.activity = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
