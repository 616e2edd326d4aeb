/*
 * Dialog button callback that only dismisses the MusicAlertDialog passed to it.
 */
package app.karaoke.callbacks

import app.ui.listeners.MusicAlertDialog
import kotlin.jvm.internal.Lambda

object CloseDialogAction : Lambda<Unit>(1), Function1<MusicAlertDialog, Unit> {
    override fun invoke(dialog: MusicAlertDialog) {
        dialog.dismiss()
    }
}
