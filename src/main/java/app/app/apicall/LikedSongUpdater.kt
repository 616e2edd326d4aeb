package app.apicall

import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.logic.vm.PlayViewModel

/** Marks the song as liked and notifies observers. */
class LikedSongUpdater(val song: SongInfo, val viewModel: PlayViewModel) : (Any) -> Unit {
    override fun invoke(item: Any) {
        song.isLaud = 1
        // postValue may be called off the main thread, and null only signals a change.
        viewModel.eventSignal.postValue(null)
    }
}
