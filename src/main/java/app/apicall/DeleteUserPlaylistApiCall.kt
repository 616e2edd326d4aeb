/*
 * Deletes a user playlist by id through ApiClient and reports the result on a RequestHolder.
 * Errors thrown by the request reach onError via NetResource.handleException, and a returned
 * resource is split by NetResource.handleResult into onSuccess or onError.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import kotlinx.coroutines.CoroutineScope
import api.ApiClient
import com.solsazo.tygsmusic.net.NetResource

internal suspend fun deleteUserPlaylistApiCall(
    result: RequestHolder<Any?>,
    userPlaylistId: String?,
) {
    val resource = try {
        ApiClient.service().deleteUserPlaylist(userPlaylistId)
    } catch (err: Throwable) {
        // Callbacks are skipped once the request's job has been cancelled
        if (result.job?.isCancelled == true) return
        NetResource.handleException(err) { code, msg ->
            result.onError?.invoke(code, msg)
        }
        // Ends the call so a failed request never reaches handleResult.
        return
    }

    if (result.job?.isCancelled == true) return

    // onSuccess receives the result data asserted non-null, and either callback is skipped when
    // unset.
    NetResource.handleResult(resource, { resultData ->
        result.onSuccess?.invoke(resultData!!)
    }) { code, msg ->
        result.onError?.invoke(code, msg)
    }
}

class DeleteUserPlaylistApiCall(val result: RequestHolder<Any?>, cont: Any?, val vm: NetViewModel, val playlistId: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteUserPlaylistApiCall(result, playlistId)
}
