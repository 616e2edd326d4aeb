/*
 * Fetches the home data from the API service and passes the outcome to the callbacks stored in the
 * holder. A thrown exception goes through NetResource.handleError to the failure callback. A
 * returned resource goes through handleSuccess, which calls either the success or the failure
 * callback.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import api.ApiClient
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.net.NetResource
import kotlinx.coroutines.Job

// holder.b is the request job, holder.c the success callback, holder.d the failure callback
class HomeDataCall(
    private val holder: RequestHolder<Any?>,
    private val viewModel: NetViewModel
) {
    suspend fun run() {
        val resource = try {
            ApiClient.service().homeData()
        } catch (e: Throwable) {
            // A cancelled job returns here, so a cancellation is not reported as a failure.
            if ((holder.job as Job?)?.isCancelled == true) return
            NetResource.handleError(e) { code, msg -> (holder.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg) }
            return
        }

        if ((holder.job as Job?)?.isCancelled == true) return

        NetResource.handleSuccess(
            resource,
            { (holder.onSuccess as ((Any?) -> Unit)?)?.invoke(it) },
            { code, msg -> (holder.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg) }
        )
    }
}
