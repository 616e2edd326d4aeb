/*
 * Submits a Firebase token string to the server and reports the outcome through a RequestHolder's
 * onSuccess or onError. SubmitFirebaseTokenContinuation stores the token and runs that call as a
 * suspend function of CoroutineScope.
 */
package app.apicall

import androidx.fragment.app.RequestHolder
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import kotlinx.coroutines.CoroutineScope
import api.ApiClient
import com.solsazo.tygsmusic.net.NetResource
import kotlinx.coroutines.Job

// Runs the request and reports to the holder's callbacks unless its job has been cancelled.
@Suppress("UNCHECKED_CAST")
internal suspend fun submitFirebaseToken(result: RequestHolder<Any?>, token: String) {
    val resource = try {
        ApiClient.instance().submitFirebaseToken(token)
    } catch (e: Throwable) {
        // Any Throwable is caught, CancellationException included, but it reaches onError only
        // while the job is not cancelled.
        if ((result.job as Job?)?.isCancelled != true) NetResource.handleError(e) { code, msg ->
            (result.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg)
        }
        return
    }
    if ((result.job as Job?)?.isCancelled == true) return
    // The holder's callbacks are stored untyped and cast on each call, and a null callback is
    // skipped by the safe call.
    NetResource.handle(
        resource,
        onSuccess = { data ->
            (result.onSuccess as ((Any) -> Unit)?)?.invoke(data!!)
        },
        onError = { code, msg ->
            (result.onError as ((Int?, String) -> Unit)?)?.invoke(code, msg)
        }
    )
}

class SubmitFirebaseTokenContinuation(val result: RequestHolder<Any?>, cont: Any?, val vm: NetViewModel, val token: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submitFirebaseToken(result, token)
}
