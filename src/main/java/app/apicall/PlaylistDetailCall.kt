/*
 * Requests the detail of the playlist with playlistId and reports it through the holder's
 * callbacks. The untyped holder fields are cast to the function types being invoked, and a null
 * callback is skipped.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import api.ApiClient
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.net.NetResource
import kotlinx.coroutines.Job

// holder.b is the request job, holder.c the success callback, holder.d the failure callback
class PlaylistDetailCall(
    private val holder: RequestHolder<Any?>,
    private val viewModel: NetViewModel,
    private val playlistId: Int
) {
    suspend fun run() {
        val resource = try {
            ApiClient.service().playlistDetail(playlistId)
        } catch (e: Throwable) {
            // Throwable is caught broadly, which includes cancellation, so a cancelled job returns
            // silently instead of reaching the failure callback.
            if ((holder.job as Job?)?.isCancelled == true) return
            NetResource.handleError(e) { code, msg -> (holder.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg) }
            return
        }

        if ((holder.job as Job?)?.isCancelled == true) return

        NetResource.handleSuccess(
            resource,
            { (holder.onSuccess as ((Any?) -> Unit)?)?.invoke(it) },
            { code, msg -> (holder.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg) }
        )
    }
}
