/*
 * Sends a save request for one playlist id and passes the outcome to a RequestHolder's callbacks,
 * cast from untyped fields. SavePlaylistContinuation exposes that call as a suspend function of
 * CoroutineScope and ignores the scope.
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
internal suspend fun savePlaylist(result: RequestHolder<Any?>, playlistId: Int) {
    val resource = try {
        ApiClient.instance().savePlaylist(playlistId)
    } catch (e: Throwable) {
        if ((result.job as Job?)?.isCancelled != true) NetResource.handleError(e) { code, msg ->
            (result.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg)
        }
        return
    }
    // Checked after the request returns, so a cancel during the request suppresses both callbacks.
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

class SavePlaylistContinuation(val result: RequestHolder<Any?>, cont: Any?, val vm: NetViewModel, val playlistId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = savePlaylist(result, playlistId)
}
