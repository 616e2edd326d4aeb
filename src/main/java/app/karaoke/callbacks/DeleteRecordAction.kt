/*
 * Confirm action that deletes the karaoke record held by the fragment's player. It removes the
 * database row and then the file at record_file_path, posts an update event and closes both the
 * dialog and the fragment.
 */
package app.karaoke.callbacks

import com.solsazo.tygsmusic.logic.bean.db.KaraokeRecordDB
import com.solsazo.tygsmusic.ui.karaoke.KaraokePlayFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ui.listeners.MusicAlertDialog
import kotlin.jvm.internal.Lambda
import java.io.File

class DeleteRecordAction(private val fragment: KaraokePlayFragment) : Lambda<Unit>(1), Function1<MusicAlertDialog, Unit> {
    override fun invoke(dialog: MusicAlertDialog) {
        val currentMusic = fragment.viewModel.recordPlayerController.currentItem
        if (currentMusic != null) {
            (currentMusic as KaraokeRecordDB).delete()
            File(currentMusic.record_file_path).delete()
        }
        // The event is posted even when no item was current and nothing was deleted.
        LiveEventBus
                .get<Any>("EVENT_KARAOKE_UPDATE_RECORD")
                .post(null)
        dialog.dismiss()
        fragment.dismiss()
    }
}
