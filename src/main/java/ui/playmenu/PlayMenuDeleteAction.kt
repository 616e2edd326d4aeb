/*
 * Menu action that hands the song to the adapter's delete listener, if one is set, and logs a
 * delete event.
 */
package ui.playmenu

import listeners.Analytics
import com.solsazo.tygsmusic.logic.bean.SongInfo

class PlayMenuDeleteAction(val adapter: SongListAdapter, val song: SongInfo) :
    Function0<Unit> {
    override fun invoke() {
        adapter.deleteListener?.invoke(song)
        Analytics.logEvent("play_item_menu_delete", song.songId)
    }
}
