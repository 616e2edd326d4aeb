/*
 * Removes a song from favourites through the API service, identified by a song id and a media id,
 * and reports the outcome through the holder's callbacks. invoke catches any request exception and
 * stays silent if the holder's job is cancelled. Otherwise it passes the value to
 * NetResource.handleResult or the error to NetResource.handleError, together with callback objects
 * bound to the same holder.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import com.solsazo.tygsmusic.logic.vm.PlayViewModel
import com.solsazo.tygsmusic.net.NetResource
import api.ApiClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope

/**
 * 取消收藏
 */
class UnFavoriteSongCall(
    private val callbacks: RequestHolder<Any?>,
    private val viewModel: PlayViewModel,
    private val songId: String,
    private val mediaId: String,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            ApiClient.apiService().unFavoriteSong(songId, mediaId)
        }
        // No callbacks once the request job was cancelled
        val job = callbacks.job as Job?
        if (job != null && job.isCancelled) return
        result.fold(
            onSuccess = { value ->
                NetResource.handleResult(value, SuccessCallback(callbacks), BoxedFailureCallback(callbacks))
            },
            onFailure = { error ->
                NetResource.handleError(error, FailureCallback(callbacks))
            }
        )
    }

    /**
     * If the holder has no onSuccess handler, the safe call skips the whole invocation, including
     * the !! check on data.
     */
    class SuccessCallback(private val callbacks: RequestHolder<Any?>) :
        (Any?) -> Unit {
        override fun invoke(data: Any?) {
            callbacks.onSuccess?.invoke(data!!)
        }
    }

    class BoxedFailureCallback(private val callbacks: RequestHolder<Any?>) :
        (Int?, String) -> Unit {
        override fun invoke(code: Int?, msg: String) {
            callbacks.onError?.invoke(code!!, msg)
        }
    }

    class FailureCallback(private val callbacks: RequestHolder<Any?>) :
        (Int, String) -> Unit {
        override fun invoke(code: Int, msg: String) {
            callbacks.onError?.invoke(code, msg)
        }
    }
}
