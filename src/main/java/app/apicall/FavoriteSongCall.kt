/*
 * Sends a favorite for one song and routes the result to the callbacks in a RequestHolder. Unlike
 * the other calls here, this class is not a function type, so callers must run call themselves
 * from a coroutine. Cancellation of the holder's job stops both callbacks.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import api.ApiClient
import com.solsazo.tygsmusic.logic.vm.PlayViewModel
import com.solsazo.tygsmusic.net.NetResource
import kotlinx.coroutines.Job

/**
 * Favorite a song.
 */
class FavoriteSongCall(
    private val resultHolder: RequestHolder<Any?>,
    private val viewModel: PlayViewModel,
    private val songId: String,
    private val sourceId: String,
) {
    suspend fun call() {
        val result: NetResource<*> =
            try {
                ApiClient.service().favoriteSong(songId, sourceId)
            } catch (e: Throwable) {
                // A cancelled job means no one is waiting, so the exception is not reported.
                if ((resultHolder.job as Job?)?.isCancelled == true) return
                NetResource.handleException(e) { code, msg ->
                    (resultHolder.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg)
                }
                return
            }
        // Repeated after the request returns, since cancellation may happen while it is in flight.
        if ((resultHolder.job as Job?)?.isCancelled == true) return
        NetResource.handleResult(
            resultHolder = result,
            successHandler = { data -> (resultHolder.onSuccess as ((Any) -> Unit)?)?.invoke(data!!) },
            errorHandler = { code, msg -> (resultHolder.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg) }
        )
    }
}
