/*
 * Loads comments for a song, optionally continuing from a cursor, and hands either the NetResource
 * result or the captured exception to the listener's callbacks, doing nothing if the listener's
 * job was cancelled in the meantime.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import api.ApiClient
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.net.NetResource
import java.util.Objects
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.songCommentCall(
    listener: RequestHolder<Any?>,
    vm: NetViewModel,
    songId: Int,
    cursor: String?,
    page: Int,
    pageSize: Int
) {
    var result: NetResource<*>? = null
    var exception: Throwable? = null
    try {
        // Throws inside the try when vm.repository is null, so that case is routed through
        // handleException the same way as a failed request.
        Objects.requireNonNull(vm.repository)
        result = ApiClient.service().getSongComment(songId, cursor, page, pageSize)
    } catch (e: Throwable) {
        exception = e
    }

    // A cancelled job drops the response silently
    if (listener.job?.isCancelled == true) {
        return
    }

    if (exception != null) {
        NetResource.handleException(exception) { code, msg ->
            listener.onError?.invoke(code, msg)
        }
    } else {
        NetResource.handle(
            result!!,
            onSuccess = {
                listener.onSuccess?.invoke(it!!)
            },
            onError = { code, msg ->
                listener.onError?.invoke(code, msg)
            })
    }
}
