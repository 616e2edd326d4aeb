/*
 * Takes a code and a message, and for any code other than ERROR_5110's first value posts the
 * message as a toast.
 */
package app.apicall

import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.logic.vm.PlayViewModel
import com.solsazo.tygsmusic.net.NetResource

class LikeResultHandler(
    private val song: SongInfo,
    private val playViewModel: PlayViewModel
) : (Int?, String) -> Unit {
    override fun invoke(code: Int?, msg: String) {
        if (code != NetResource.ERROR_5110.first) {
            playViewModel.toastMessage.postValue(msg)
        } else {
            // For the matching code, isLaud is set to 1 and a null event signal is posted instead.
            song.isLaud = 1
            playViewModel.eventSignal.postValue(null)
        }
    }
}
