/*
 * Replaces the service player's playlist with just this song, starting at index 0. It posts null
 * to updateLiveData even when no service or player exists.
 */
package ui.main

import com.solsazo.tygsmusic.MusicApp
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.MainActivity

class SongPlayHandler(
    private val activity: MainActivity,
) : (SongInfo) -> Unit {
    override fun invoke(songInfo: SongInfo) {
        MusicApp.mediaPlayService?.player?.let {
            it.setPlaylist(
                mutableListOf(songInfo),
                0,
            )
        }
        activity.sharedViewModel.updateLiveData.postValue(null)
    }
}
