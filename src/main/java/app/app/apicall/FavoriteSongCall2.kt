/*
 * Submits a song record through the play view model's repository. The result or error goes to the
 * holder's callbacks, and nothing is reported once the holder's job is cancelled.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import com.solsazo.tygsmusic.logic.vm.PlayViewModel
import com.solsazo.tygsmusic.net.NetResource

class FavoriteSongCall2(
    val callbacks: RequestHolder<Any?>,
    val viewModel: PlayViewModel,
    val sourceType: Int?,
    val videoId: String,
    val songName: String,
    val singer: String,
    val duration: Int?
)

/** Wraps netRepository.submitRecord with cancellation checks and callback dispatch. */
suspend fun FavoriteSongCall2.invoke() {
    val resource = try {
        viewModel.netRepository.submitRecord(sourceType, videoId, songName, singer, duration)
    } catch (e: Throwable) {
        // Any Throwable lands here, including a cancellation exception; errors are reported only
        // while the job is still live.
        if (!isCancelled()) NetResource.handleException(e) { cd, m -> callbacks.onError?.invoke(cd, m) }
        return
    }
    if (isCancelled()) return
    NetResource.handleResponse(resource, { data -> callbacks.onSuccess?.invoke(data!!) }) { cd, m -> callbacks.onError?.invoke(cd, m) }
}

private fun FavoriteSongCall2.isCancelled(): Boolean {
    // A holder without a job counts as not cancelled.
    return callbacks.job?.isCancelled == true
}
