/*
 * On any result, resets the song's isLaud flag to 0 and posts a null event signal.
 */
package app.apicall

import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.logic.vm.PlayViewModel

class ClearLaudHandler(
    private val song: SongInfo,
    private val playViewModel: PlayViewModel
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        song.isLaud = 0
        playViewModel.eventSignal.postValue(null)
    }
}
