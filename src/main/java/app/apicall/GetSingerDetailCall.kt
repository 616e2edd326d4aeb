/*
 * Fetches a singer's details by id and reports the outcome to the holder's onSuccess or onError
 * callbacks. The class itself is a suspend (CoroutineScope) -> Unit, so an instance can be passed
 * wherever such a function is expected, and invoke is its body. A thrown request error goes to
 * NetResource.handleError and a returned value to NetResource.handleResult, unless the holder's
 * job was cancelled first, in which case nothing is reported.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.net.NetResource
import api.ApiClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope

/**
 * 获取歌手详情信息
 */
class GetSingerDetailCall(
        private val callbacks: RequestHolder<Any?>,
        cont: Any?,
        private val viewModel: NetViewModel,
        private val singerId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            ApiClient.apiService().getSingerDetail(singerId)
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

    /**
     * Takes a non-null code, unlike BoxedFailureCallback, so it forwards to onError without
     * unwrapping.
     */
    class FailureCallback(private val callbacks: RequestHolder<Any?>) :
            (Int, String) -> Unit {
        override fun invoke(code: Int, msg: String) {
            callbacks.onError?.invoke(code, msg)
        }
    }
}
