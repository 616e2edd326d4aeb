package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Follows the app's activities: keeps the latest one and tells the listeners when the app leaves
 * the foreground (show the overlay) and when it comes back (hide it).
 */
class ActivityCallback(application: Application) : Application.ActivityLifecycleCallbacks {
    interface Listener {
        fun onShowOverlay()
        fun onHideOverlay()
    }

    val callbacks = ArrayList<Listener>()
    var activity: Activity? = null
    private var started = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        this.activity = activity
        if (started++ == 0) {
            for (listener in callbacks) listener.onHideOverlay()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) {
            for (listener in callbacks) listener.onShowOverlay()
        }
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
