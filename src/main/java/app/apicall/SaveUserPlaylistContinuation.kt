/*
 * Sends a request to save a user playlist by name with three optional strings and delivers the
 * outcome through a RequestHolder's onSuccess or onError casts. SaveUserPlaylistContinuation holds
 * the values and forwards them when invoked with a scope it ignores.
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
internal suspend fun saveUserPlaylist(
    result: RequestHolder<Any?>,
    playlistName: String,
    userName: String?,
    token: String?,
    extraData: String?
) {
    val resource = try {
        ApiClient.instance().saveUserPlaylist(playlistName, userName, token, extraData)
    } catch (e: Throwable) {
        if ((result.job as Job?)?.isCancelled != true) NetResource.handleError(e) { code, msg ->
            (result.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg)
        }
        return
    }
    // Checked after the request returns, so a cancel while it runs suppresses both callbacks.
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

class SaveUserPlaylistContinuation(val result: RequestHolder<Any?>, cont: Any?, val vm: NetViewModel, val name: String, val intro: String?, val thumbnail: String?, val file: String?) : suspend (CoroutineScope) -> Unit {
    /**
     * Fields pass by position: intro goes in as userName, thumbnail as token and file as
     * extraData.
     */
    override suspend fun invoke(scope: CoroutineScope) = saveUserPlaylist(result, name, intro, thumbnail, file)
}
