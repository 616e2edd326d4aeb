/*
 * Requests a song's details by songId and isrc, then passes either the NetResource result or any
 * thrown exception to the listener's onSuccess or onError, after first discarding everything if
 * the listener's job has been cancelled.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import api.ApiClient
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.net.NetResource
import java.util.Objects
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.songDetailCall(
    listener: RequestHolder<Any?>,
    vm: NetViewModel,
    songId: String,
    isrc: String
) {
    var result: NetResource<*>? = null
    var exception: Throwable? = null
    try {
        Objects.requireNonNull(vm.repository)
        result = ApiClient.service().getSongDetail(songId, isrc)
    } catch (e: Throwable) {
        exception = e
    }

    // A cancelled job drops the response silently
    if (listener.job?.isCancelled == true) {
        return
    }

    // A non-null exception means result was never assigned, so this branch must be tested before
    // result!! is read below.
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
