/*
 * Confirm action that deletes the song's database record, removes the song from the fragment's
 * adapter and closes the dialog, in that order.
 */
package app.karaoke.callbacks

import com.solsazo.tygsmusic.logic.bean.db.KaraokeSongDB
import com.solsazo.tygsmusic.ui.karaoke.KaraokeSaveFragment
import app.ui.listeners.MusicAlertDialog
import kotlin.jvm.internal.Lambda

class DeleteSongAction(private val song: KaraokeSongDB, private val fragment: KaraokeSaveFragment) : Lambda<Unit>(1), Function1<MusicAlertDialog, Unit> {
    override fun invoke(dialog: MusicAlertDialog) {
        song.delete()
        fragment.songAdapter.remove(song)
        dialog.dismiss()
    }
}
