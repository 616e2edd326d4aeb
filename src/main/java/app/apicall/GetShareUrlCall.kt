/*
 * Requests share information for a share type, id and platform, then reports the outcome through
 * the holder's callbacks. getBackAsync catches any exception from the request and returns without
 * a callback when the holder's job is cancelled. Otherwise it hands a value to
 * NetResource.handleResult or an error to NetResource.handleError, each given callback objects
 * bound to the same holder.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.net.NetResource
import api.ApiClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope

/**
 * 获取分享信息
 */
class GetShareUrlCall(
        private val callbacks: RequestHolder<Any?>,
        private val viewModel: NetViewModel,
        private val shareType: Int,
        private val shareId: String,
        private val platform: String) {
    suspend fun getBackAsync(scope: CoroutineScope) {
        val result = runCatching {
            ApiClient.apiService().getShareUrl(shareType, shareId, platform)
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
            // The !! requires non-null data; a null value throws NullPointerException before
            // onSuccess runs.
            callbacks.onSuccess?.invoke(data!!)
        }
    }

    class BoxedFailureCallback(private val callbacks: RequestHolder<Any?>) :
            (Int?, String) -> Unit {
        override fun invoke(code: Int?, msg: String) {
            // The code arrives nullable here and is unwrapped with !!, so a null code throws
            // instead of reaching onError.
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
