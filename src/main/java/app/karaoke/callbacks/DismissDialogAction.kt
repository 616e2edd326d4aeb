/*
 * Single shared callback that closes the given MusicAlertDialog and does nothing else.
 */
package app.karaoke.callbacks

import app.ui.listeners.MusicAlertDialog
import kotlin.jvm.internal.Lambda

object DismissDialogAction : Lambda<Unit>(1), Function1<MusicAlertDialog, Unit> {
    override fun invoke(dialog: MusicAlertDialog) {
        dialog.dismiss()
    }
}
