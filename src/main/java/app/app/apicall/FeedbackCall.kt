/*
 * Sends user feedback text to the API and routes the response to a RequestHolder's callbacks.
 * FeedbackCall is itself a suspend block taking a CoroutineScope, so it can be launched directly.
 * Its invoke extension performs the request and drops the results once the holder's job is
 * cancelled.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import kotlinx.coroutines.CoroutineScope
import api.ApiClient
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.net.NetResource
import java.util.Objects

class FeedbackCall(
    val callbacks: RequestHolder<Any?>,
    cont: Any?,
    val viewModel: NetViewModel,
    val feedbackContent: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; this call resolves to the zero-argument extension invoke, which does
     * the work.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}

/** Wraps the feedback request with cancellation checks and callback dispatch. */
suspend fun FeedbackCall.invoke() {
    val resource = try {
        Objects.requireNonNull(viewModel.netRepository)
        ApiClient.api().feedback(feedbackContent)
    } catch (e: Throwable) {
        if (!isCancelled()) NetResource.handleException(e) { cd, m -> callbacks.onError?.invoke(cd, m) }
        return
    }
    if (isCancelled()) return
    NetResource.handleResponse(resource, { data -> callbacks.onSuccess?.invoke(data!!) }) { cd, m -> callbacks.onError?.invoke(cd, m) }
}

private fun FeedbackCall.isCancelled(): Boolean {
    return callbacks.job?.isCancelled == true
}
