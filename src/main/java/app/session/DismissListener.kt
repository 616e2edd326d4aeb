package app.session

import android.content.DialogInterface
import listener.AdEventListener

/** Closing the splash ad dialog closes the ad. */
class DismissListener(private val listener: AdEventListener?) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        listener?.onAdClose()
    }
}
