/*
 * Sends an edit of a user playlist and reports the result through the callbacks stored in a
 * RequestHolder. The playlist id, user id, title, description and sort order are fixed at
 * construction and sent as one request. Because the class is a suspending function of a
 * CoroutineScope, it runs when invoked; each run sends a new request.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import kotlinx.coroutines.CoroutineScope
import api.ApiClient
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.net.NetResource
import kotlinx.coroutines.Job

/**
 * Edit a user playlist.
 */
class EditPlaylistCall(
    private val resultHolder: RequestHolder<Any?>,
    cont: Any?,
    private val viewModel: NetViewModel,
    private val playlistId: String,
    private val userId: String?,
    private val title: String,
    private val description: String?,
    private val sortOrder: Int?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is unused; invoking simply delegates to call.
     */
    override suspend fun invoke(scope: CoroutineScope) = call()
    suspend fun call() {
        val result: NetResource<*> =
            try {
                ApiClient.service().editUserPlaylist(playlistId, userId, title, description, sortOrder)
            } catch (e: Throwable) {
                // If the job was cancelled while the request was in flight, the exception is
                // swallowed without reaching onError.
                if ((resultHolder.job as Job?)?.isCancelled == true) return
                NetResource.handleException(e) { code, msg ->
                    (resultHolder.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg)
                }
                return
            }
        // A second cancellation check after a reply, so a cancelled caller hears nothing.
        if ((resultHolder.job as Job?)?.isCancelled == true) return
        // handleResult decides between success and error; onSuccess gets the data, onError gets an
        // optional code and a message.
        NetResource.handleResult(
            resultHolder = result,
            successHandler = { data -> (resultHolder.onSuccess as ((Any) -> Unit)?)?.invoke(data!!) },
            errorHandler = { code, msg -> (resultHolder.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg) }
        )
    }
}
