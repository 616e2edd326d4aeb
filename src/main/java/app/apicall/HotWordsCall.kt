/*
 * Requests the search hot words and reports them through the holder's callbacks. Calling the
 * object runs load, which ignores any outcome that arrives after the holder's job was cancelled.
 * Otherwise NetResource chooses between onSuccess and onError.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import api.ApiClient
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.net.NetResource
import kotlinx.coroutines.CoroutineScope

class HotWordsCall(
    private val callbacks: RequestHolder<Any?>,
    private val scope: CoroutineScope?,
    private val viewModel: NetViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Only the request is guarded; failures inside the callbacks propagate.
        val res = try {
            ApiClient.api.getYtbSearchHotWords()
        } catch (e: Throwable) {
            if (isCancelled()) return
            NetResource.handleError(e) { code, message ->
                callbacks.onError?.invoke(
                    code, message
                )
            }
            return
        }
        // The job is checked again here because it may have been cancelled while the request was
        // suspended.
        if (isCancelled()) return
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
