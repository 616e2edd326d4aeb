/*
 * Sends a dislike for one song and passes the outcome to the callbacks held in a RequestHolder.
 * The class is itself a suspending function of a CoroutineScope, so it can be handed to code that
 * expects such a block. The holder's job, onSuccess and onError are stored untyped and cast at
 * each use.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import kotlinx.coroutines.CoroutineScope
import api.ApiClient
import com.solsazo.tygsmusic.logic.vm.PlayViewModel
import com.solsazo.tygsmusic.net.NetResource
import kotlinx.coroutines.Job

/**
 * Dislike a song.
 */
class DisLikeSongCall(
    private val resultHolder: RequestHolder<Any?>,
    cont: Any?,
    private val viewModel: PlayViewModel,
    private val songId: String,
    private val sourceId: String?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; invoking the object only runs call.
     */
    override suspend fun invoke(scope: CoroutineScope) = call()
    suspend fun call() {
        val result: NetResource<*> =
            try {
                ApiClient.service().disLikeSong(songId, sourceId)
            } catch (e: Throwable) {
                // A failure that arrives after the holder's job was cancelled is dropped, so
                // onError is not called.
                if ((resultHolder.job as Job?)?.isCancelled == true) return
                NetResource.handleException(e) { code, msg ->
                    (resultHolder.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg)
                }
                return
            }
        // Checked again after a response, so a cancelled job gets neither callback even when the
        // request succeeded.
        if ((resultHolder.job as Job?)?.isCancelled == true) return
        NetResource.handleResult(
            resultHolder = result,
            successHandler = { data -> (resultHolder.onSuccess as ((Any) -> Unit)?)?.invoke(data!!) },
            errorHandler = { code, msg -> (resultHolder.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg) }
        )
    }
}
