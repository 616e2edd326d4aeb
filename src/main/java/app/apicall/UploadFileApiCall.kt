/*
 * Uploads one multipart part through ApiClient and delivers the outcome to a RequestHolder's
 * onSuccess or onError, using NetResource.handleException for thrown errors and
 * NetResource.handleResult for returned resources. The holder's job is checked for cancellation
 * after a failure and after a response, so a cancelled request triggers no callback.
 * UploadFileApiCall wraps it as a suspend (CoroutineScope) -> Unit.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import okhttp3.MultipartBody
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import kotlinx.coroutines.CoroutineScope
import api.ApiClient
import com.solsazo.tygsmusic.net.NetResource

internal suspend fun uploadFileApiCall(
    result: RequestHolder<Any?>,
    requestBody: MultipartBody.Part,
) {
    val resource = try {
        ApiClient.service().uploadFile(requestBody)
    } catch (err: Throwable) {
        // Callbacks are skipped once the request's job has been cancelled
        if (result.job?.isCancelled == true) return
        NetResource.handleException(err) { code, msg ->
            result.onError?.invoke(code, msg)
        }
        return
    }

    if (result.job?.isCancelled == true) return

    NetResource.handleResult(resource, { resultData ->
        result.onSuccess?.invoke(resultData!!)
    }) { code, msg ->
        result.onError?.invoke(code, msg)
    }
}

class UploadFileApiCall(val result: RequestHolder<Any?>, cont: Any?, val vm: NetViewModel, val part: MultipartBody.Part) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = uploadFileApiCall(result, part)
}
