/*
 * Turns overlay show and hide events into PipOverlayTask runs on the current activity's UI thread:
 * mode 0 to show, 1 to hide.
 */
package app.injection

import app.lifecycle.ActivityCallback

/**
 * 全局页面回调
 */
class OverlayCallback(val callback: ActivityCallback) : ActivityCallback.Listener {
    override fun onShowOverlay() {
        val activity = callback.activity
        // With no current activity the event is dropped.
        if (activity != null) {
            activity.runOnUiThread(PipOverlayTask(callback, 0))
        }
    }

    override fun onHideOverlay() {
        val activity = callback.activity
        if (activity != null) {
            activity.runOnUiThread(PipOverlayTask(callback, 1))
        }
    }
}
