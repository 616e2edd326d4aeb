/*
 * Dialog callback that casts its argument to MusicAlertDialog and dismisses it.
 */
package app.util

import app.ui.listeners.MusicAlertDialog

object DismissDialogAction : (Any) -> Unit {
    override fun invoke(arg: Any) {
        (arg as MusicAlertDialog).dismiss()
    }
}
