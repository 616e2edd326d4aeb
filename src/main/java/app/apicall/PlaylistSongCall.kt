/*
 * Fetches one page of songs for a playlist and delivers it to the callbacks stored in the holder.
 * It implements a suspending function of CoroutineScope, so it can be passed where such a block is
 * expected. Invoke ignores the scope and delegates to run.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import kotlinx.coroutines.CoroutineScope
import api.ApiClient
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.net.NetResource
import kotlinx.coroutines.Job

// holder.b is the request job, holder.c the success callback, holder.d the failure callback
class PlaylistSongCall(
    private val holder: RequestHolder<Any?>,
    cont: Any?,
    private val viewModel: NetViewModel,
    private val playlistId: Int,
    private val pageIndex: Int,
    private val pageSize: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        val resource = try {
            ApiClient.service().playlistSong(playlistId, pageIndex, pageSize)
        } catch (e: Throwable) {
            if ((holder.job as Job?)?.isCancelled == true) return
            NetResource.handleError(e) { code, msg -> (holder.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg) }
            return
        }

        // As in the catch branch, a cancelled job ends here without calling either callback,
        // whether the request failed or returned.
        if ((holder.job as Job?)?.isCancelled == true) return

        NetResource.handleSuccess(
            resource,
            { (holder.onSuccess as ((Any?) -> Unit)?)?.invoke(it) },
            { code, msg -> (holder.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg) }
        )
    }
}
