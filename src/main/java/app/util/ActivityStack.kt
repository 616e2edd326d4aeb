/*
 * Process-wide activity registry; finishAll finishes listed activities not already finishing and
 * clears currentActivity, leaving the list untouched.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity

/**
 * Activity栈管理
 */
@SuppressLint("StaticFieldLeak")
object ActivityStack {
    val activities = mutableListOf<Activity>()

    var currentActivity: Activity? = null

    /**
     * 关闭所有Activity
     */
    fun finishAll() {
        for (one in activities) {
            if (one != null && !one.isFinishing) {
                one.finish()
            }
        }
        currentActivity = null
    }
}
