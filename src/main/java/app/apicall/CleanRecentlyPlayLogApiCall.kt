/*
 * Sends the request that clears the recently played log and reports the outcome on a
 * RequestHolder: a thrown error goes through NetResource.handleException and a returned resource
 * through NetResource.handleResult, each forwarding to onError or onSuccess. The class exposes
 * that call as a suspend (CoroutineScope) -> Unit value.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import kotlinx.coroutines.CoroutineScope
import api.ApiClient
import com.solsazo.tygsmusic.net.NetResource

internal suspend fun cleanRecentlyPlayLogApiCall(
    result: RequestHolder<Any?>,
) {
    val resource = try {
        ApiClient.service().cleanRecentlyPlayLog()
    } catch (err: Throwable) {
        // Callbacks are skipped once the request's job has been cancelled
        if (result.job?.isCancelled == true) return
        NetResource.handleException(err) { code, msg ->
            result.onError?.invoke(code, msg)
        }
        return
    }

    // Checked again because the job can be cancelled while the request is suspended.
    if (result.job?.isCancelled == true) return

    NetResource.handleResult(resource, { resultData ->
        result.onSuccess?.invoke(resultData!!)
    }) { code, msg ->
        result.onError?.invoke(code, msg)
    }
}

class CleanRecentlyPlayLogApiCall(val result: RequestHolder<Any?>, cont: Any?, val vm: NetViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = cleanRecentlyPlayLogApiCall(result)
}
