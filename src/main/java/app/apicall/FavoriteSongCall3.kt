/*
 * Fetches a page of favorite songs and hands the outcome to the holder's callbacks. Invoking the
 * object runs load, which awaits the request and stays silent once the holder's job is cancelled.
 * Otherwise NetResource maps the response or exception to onSuccess or onError.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import api.ApiClient
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.net.NetResource
import kotlinx.coroutines.CoroutineScope

class FavoriteSongCall3(
    private val callbacks: RequestHolder<Any?>,
    private val scope: CoroutineScope?,
    private val viewModel: NetViewModel,
    private val pageNum: Int,
    private val pageSize: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Only the request is guarded; failures inside the callbacks propagate.
        val res = try {
            ApiClient.api.getUserFavoriteSong(pageNum, pageSize)
        } catch (e: Throwable) {
            // A failure that comes from the job being cancelled is dropped rather than reported
            // through onError.
            if (isCancelled()) return
            NetResource.handleError(e) { code, message ->
                callbacks.onError?.invoke(
                    code, message
                )
            }
            return
        }
        if (isCancelled()) return
        NetResource.handleResult(res, {
            callbacks.onSuccess?.invoke(it)
        }, { code, msg ->
            callbacks.onError?.invoke(code, msg)
        })
    }

    private fun isCancelled(): Boolean {
        // A holder without a job is treated as still active, so its outcome is delivered.
        return callbacks.job?.isCancelled == true
    }

}
