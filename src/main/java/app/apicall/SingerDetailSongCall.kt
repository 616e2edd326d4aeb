/*
 * Fetches one page of a singer's songs through ApiClient and reports the outcome to a
 * RequestHolder. The request runs first, and any thrown failure is captured instead of propagated.
 * Cancellation is checked next, and only then is onSuccess or onError called. SingerDetailSongCall
 * holds the same arguments as a suspend function value.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import api.ApiClient
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.net.NetResource
import java.util.Objects
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.singerDetailSongCall(
    listener: RequestHolder<Any?>,
    vm: NetViewModel,
    singerId: Int,
    page: Int,
    pageSize: Int
) {
    var result: NetResource<*>? = null
    var exception: Throwable? = null
    try {
        Objects.requireNonNull(vm.repository)
        result = ApiClient.service().getSingerDetailSong(singerId, page, pageSize)
    } catch (e: Throwable) {
        // Catching Throwable includes the NullPointerException that requireNonNull throws when
        // vm.repository is null, so that case goes to NetResource.handleException rather than
        // escaping to the caller.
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

/**
 * invoke forwards the stored arguments to singerDetailSongCall in whatever scope it is given.
 */
class SingerDetailSongCall(val listener: RequestHolder<Any?>, cont: Any?, val vm: NetViewModel, val singerId: Int, val page: Int, val pageSize: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.singerDetailSongCall(listener, vm, singerId, page, pageSize)
}
