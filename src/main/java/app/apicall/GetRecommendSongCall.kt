/*
 * Requests recommended songs from the API service and routes the outcome to the holder's onSuccess
 * or onError callbacks. invoke wraps the request in runCatching, drops the outcome when the
 * holder's job is cancelled, then passes a returned value to NetResource.handleResult and a thrown
 * error to NetResource.handleError. The nested classes are function objects over the same holder
 * that those helpers call back into.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.net.NetResource
import api.ApiClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope

/**
 * 获取推荐歌曲
 */
class GetRecommendSongCall(
        private val callbacks: RequestHolder<Any?>,
        private val viewModel: NetViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        // runCatching turns any Throwable from the request into a failure result instead of
        // letting it propagate out of invoke.
        val result = runCatching {
            ApiClient.apiService().getRecommendSong()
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
