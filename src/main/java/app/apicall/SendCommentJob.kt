/*
 * Works as a coroutine body: it posts the comment through ApiClient's service and hands the
 * response or the thrown error, with the holder's callbacks, to NetResource.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import api.ApiClient
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.net.NetResource
import kotlinx.coroutines.CoroutineScope

// Sends a song comment; reports to the holder's callbacks unless its job was cancelled.
class SendCommentJob(
    private val callbacks: RequestHolder<Any?>,
    cont: Any?,
    private val viewModel: NetViewModel,
    private val songId: Int,
    private val songType: String?,
    private val content: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resource = try {
            ApiClient.service().addSongComment(songId, songType, content)
        } catch (e: Throwable) {
            // A null job counts as not cancelled; failures, HTTP errors among them as
            // ApiException, go to handleException.
            if (callbacks.job?.isCancelled != true) NetResource.handleException(e, callbacks.onError)
            return
        }
        // Callbacks are read here, not at construction, so ones set after launch still apply.
        if (callbacks.job?.isCancelled != true) NetResource.handleResult(resource, callbacks.onSuccess, callbacks.onError)
    }
}
