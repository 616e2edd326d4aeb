/*
 * Fetches the home banner and passes the response or failure to a RequestHolder's callbacks,
 * reporting nothing after the holder's job is cancelled.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import kotlinx.coroutines.CoroutineScope
import api.ApiClient
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.net.NetResource
import java.util.Objects

class HomeBannerCall(
    val callbacks: RequestHolder<Any?>,
    cont: Any?,
    val viewModel: NetViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}

/** Wraps the home banner request with cancellation checks and callback dispatch. */
suspend fun HomeBannerCall.invoke() {
    val resource = try {
        // This only checks the repository for null; a null value throws here and the catch below
        // routes it to onError.
        Objects.requireNonNull(viewModel.netRepository)
        ApiClient.api().getHomeBanner()
    } catch (e: Throwable) {
        if (!isCancelled()) NetResource.handleException(e) { cd, m -> callbacks.onError?.invoke(cd, m) }
        return
    }
    // A cancellation during the request suppresses both success and error handling.
    if (isCancelled()) return
    NetResource.handleResponse(resource, { data -> callbacks.onSuccess?.invoke(data!!) }) { cd, m -> callbacks.onError?.invoke(cd, m) }
}

private fun HomeBannerCall.isCancelled(): Boolean {
    return callbacks.job?.isCancelled == true
}
