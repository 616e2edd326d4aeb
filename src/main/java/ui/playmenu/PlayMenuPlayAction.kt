/*
 * Menu action that starts playback. It loads a copy of the adapter's current list into the play
 * controller at the tapped position, posts null to the view model's update LiveData and logs the
 * event.
 */
package ui.playmenu

import app.apicall.LiveDataViewModel
import app.player.PlaylistPlayer
import listeners.Analytics
import com.solsazo.tygsmusic.logic.bean.SongInfo

class PlayMenuPlayAction(
    val adapter: SongListAdapter,
    val position: Int,
    val mainViewModel: LiveDataViewModel,
    val song: SongInfo

) : Function0<Unit>{
    override fun invoke() {
        // With no media service there is no controller, so the playlist is left unchanged, but the
        // update is still posted and the event is still logged.
        adapter.getPlayController()?.let {
            // The last option keeps its default value
            it.setPlaylist(adapter.data.toMutableList(), position)
        }
        mainViewModel.updateLiveData.postValue(null)
        Analytics.logEvent("play_item_menu_play", song.songId)
    }
}
