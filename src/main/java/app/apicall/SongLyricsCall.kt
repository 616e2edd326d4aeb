/*
 * Fetches lyrics for a song and reports them to a RequestHolder in the same order as the other
 * calls here: request, capture any failure, check cancellation, then dispatch to exactly one
 * callback.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import api.ApiClient
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.net.NetResource
import java.util.Objects
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.songLyricsCall(listener: RequestHolder<Any?>, vm: NetViewModel, songId: String?) {
    var result: NetResource<*>? = null
    var exception: Throwable? = null
    try {
        Objects.requireNonNull(vm.repository)
        // songId is nullable and passed through unchanged, and the call sits inside the try so
        // that anything it throws is held for handleException.
        result = ApiClient.service().getSongLyrics(songId)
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
