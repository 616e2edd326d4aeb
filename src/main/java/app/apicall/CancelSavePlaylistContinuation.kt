/*
 * Sends a cancel-save request for one playlist id and routes the outcome to a RequestHolder's
 * untyped callbacks. CancelSavePlaylistContinuation wraps that call as a suspend function of
 * CoroutineScope, ignoring the scope.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import kotlinx.coroutines.CoroutineScope
import api.ApiClient
import com.solsazo.tygsmusic.net.NetResource
import kotlinx.coroutines.Job

// Runs the request and reports to the holder's callbacks unless its job has been cancelled.
@Suppress("UNCHECKED_CAST")
internal suspend fun cancelSavePlaylist(result: RequestHolder<Any?>, playlistId: Int) {
    val resource = try {
        ApiClient.instance().cancelSavePlaylist(playlistId)
    } catch (e: Throwable) {
        // A null job counts as not cancelled, so the exception still goes through
        // NetResource.handleError to onError.
        if ((result.job as Job?)?.isCancelled != true) NetResource.handleError(e) { code, msg ->
            (result.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg)
        }
        return
    }
    // A cancel that lands after the call returns drops the result, so neither callback fires.
    if ((result.job as Job?)?.isCancelled == true) return
    NetResource.handle(
        resource,
        onSuccess = { data ->
            (result.onSuccess as ((Any) -> Unit)?)?.invoke(data!!)
        },
        onError = { code, msg ->
            (result.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg)
        }
    )
}

class CancelSavePlaylistContinuation(val result: RequestHolder<Any?>, cont: Any?, val vm: NetViewModel, val playlistId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = cancelSavePlaylist(result, playlistId)
}
