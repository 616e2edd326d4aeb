/*
 * Fetches one page of songs in the playlist given by playlistId, passing pageNum and pageSize
 * straight to the request. Invoking the object runs load, which delivers the response through
 * NetResource to the holder's callbacks unless the holder's job was cancelled first.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import api.ApiClient
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.net.NetResource
import kotlinx.coroutines.CoroutineScope

class PlaylistSongCall2(
    private val callbacks: RequestHolder<Any?>,
    private val scope: CoroutineScope?,
    private val viewModel: NetViewModel,
    private val playlistId: Int,
    private val pageNum: Int,
    private val pageSize: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Only the request is guarded; failures inside the callbacks propagate.
        val res = try {
            ApiClient.api.getUserPlaylistSong(playlistId, pageNum, pageSize)
        } catch (e: Throwable) {
            if (isCancelled()) return
            NetResource.handleError(e) { code, message ->
                callbacks.onError?.invoke(
                    code, message
                )
            }
            return
        }
        if (isCancelled()) return
        // A response that NetResource treats as a failure reaches onError with a code and message,
        // the same callback that thrown exceptions use.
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
