/*
 * Sends a like status for a song to the API and forwards the outcome to a RequestHolder's
 * callbacks, skipping them once the holder's job is cancelled.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import kotlinx.coroutines.CoroutineScope
import api.ApiClient
import com.solsazo.tygsmusic.logic.vm.PlayViewModel
import com.solsazo.tygsmusic.net.NetResource
import java.util.Objects

class LikeSongCall(
    val callbacks: RequestHolder<Any?>,
    cont: Any?,
    val viewModel: PlayViewModel,
    val songId: String,
    val likeStatus: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}

/** Wraps the like-song request with cancellation checks and callback dispatch. */
suspend fun LikeSongCall.invoke() {
    val resource = try {
        Objects.requireNonNull(viewModel.netRepository)
        // likeStatus may be null and is passed to the API unchanged.
        ApiClient.api().likeSong(songId, likeStatus)
    } catch (e: Throwable) {
        if (!isCancelled()) NetResource.handleException(e) { cd, m -> callbacks.onError?.invoke(cd, m) }
        return
    }
    if (isCancelled()) return
    // The success lambda asserts with !! that the data is non-null before handing it to onSuccess.
    NetResource.handleResponse(resource, { data -> callbacks.onSuccess?.invoke(data!!) }) { cd, m -> callbacks.onError?.invoke(cd, m) }
}

private fun LikeSongCall.isCancelled(): Boolean {
    return callbacks.job?.isCancelled == true
}
