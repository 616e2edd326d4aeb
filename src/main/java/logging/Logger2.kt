package logging

import android.util.Log

/**
 * Log adapter writing to Logcat; log() sends a debug message through LogCenter.
 */
class Logger2 {
    fun print(priority: Int, message: String) {
        Log.println(priority, TAG, message)
    }

    companion object {
        const val TAG = "MusicApp"

        @JvmStatic
        fun log(message: String) {
            LogCenter.printer.log(Log.DEBUG, message)
        }
    }
}
