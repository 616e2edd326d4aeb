/*
 * Loads the detail of the playlist selected by playlistId and delivers it to the holder's
 * callbacks. Invoking the object runs load. Both the error path and the success path first check
 * the holder's job, so nothing is delivered after cancellation.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import api.ApiClient
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.net.NetResource
import kotlinx.coroutines.CoroutineScope

class PlaylistDetailCall2(
    private val callbacks: RequestHolder<Any?>,
    private val scope: CoroutineScope?,
    private val viewModel: NetViewModel,
    private val playlistId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Only the request is guarded; failures inside the callbacks propagate.
        val res = try {
            ApiClient.api.getUserPlaylistDetail(playlistId)
        } catch (e: Throwable) {
            if (isCancelled()) return
            // NetResource supplies the code and message for the exception; if onError is null the
            // error is not reported anywhere.
            NetResource.handleError(e) { code, message ->
                callbacks.onError?.invoke(
                    code, message
                )
            }
            return
        }
        if (isCancelled()) return
        NetResource.handleResult(res, {
            callbacks.onSuccess?.invoke(it)
        }, { code, msg ->
            callbacks.onError?.invoke(code, msg)
        })
    }

    private fun isCancelled(): Boolean {
        return callbacks.job?.isCancelled == true
    }

}
