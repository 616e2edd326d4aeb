/*
 * Plays KaraokeRecordDB playlist items through an ExoMediaPlayer and registers itself for its
 * callbacks; it does not advance to the next item on its own.
 */
package app.player

import android.content.Context
import com.solsazo.tygsmusic.logic.bean.db.KaraokeRecordDB

class RecordPlayerController(
    context: Context,
) : PlaylistPlayer<KaraokeRecordDB>(context) {
    private val recordController: ExoMediaPlayer = ExoMediaPlayer(context)

    override fun getPlaySource() = PlaySource.RECORD

    override fun getPlayer() = recordController

    init {
        recordController.listener = this
        autoNext = false
    }
}
