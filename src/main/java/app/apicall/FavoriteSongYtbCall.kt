/*
 * Records a liked song through the view model's repository rather than the shared API client, then
 * reports the result to the callbacks in a RequestHolder. The song id, user id, source id, list
 * name and position are all nullable and passed on unchanged. The class is a suspending function
 * of a CoroutineScope, so invoking it runs call.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import kotlinx.coroutines.CoroutineScope
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.net.NetResource
import kotlinx.coroutines.Job

/**
 *  YTB 点赞歌曲调用类
 */
class FavoriteSongYtbCall(
    private val resultHolder: RequestHolder<Any?>,
    cont: Any?,
    private val viewModel: NetViewModel,
    private val songId: Int?,
    private val userId: String?,
    private val sourceId: String?,
    private val listName: String?,
    private val position: Int?,

    ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = call()
    suspend fun call() {

        val result: NetResource<*> =
            try {
                // The request goes through submitRecord, so the repository owned by the view model
                // decides how the record is sent.
                viewModel.repository.submitRecord(
                    songId, userId,
                    sourceId,
                    listName,
                    position
                )
            } catch (e: Throwable) {
                // On a thrown error, a cancelled job suppresses onError; otherwise handleException
                // converts the throwable into a code and message.
                if ((resultHolder.job as Job?)?.isCancelled == true) return
                NetResource.handleException(e) { code, msg ->
                    (resultHolder.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg)
                }
                return
            }
        // Checked again after a reply, so a job cancelled during the request receives no callback
        // at all.
        if ((resultHolder.job as Job?)?.isCancelled == true) return
        NetResource.handleResult(
            resultHolder = result,
            successHandler = { data -> (resultHolder.onSuccess as ((Any) -> Unit)?)?.invoke(data!!) },
            errorHandler = { code, msg -> (resultHolder.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg) }
        )
    }
}
