package androidx.fragment.app

import kotlinx.coroutines.Job

// The app's request holder (filed under this package by the shrinker): the running job and its success and error callbacks.
class RequestHolder<out T>(flags: Int = 0) {
    @JvmField var job: Job? = null
    @JvmField var onSuccess: ((@UnsafeVariance T) -> Unit)? = null
    @JvmField var onError: ((Int, String) -> Unit)? = null

    fun handleWithCallbacks(success: ((@UnsafeVariance T) -> Unit)?, error: ((Int, String) -> Unit)? = null) { onSuccess = success; onError = error }

    companion object {
        @JvmStatic fun handleWithCallbacks(h: RequestHolder<Any?>, success: ((Any?) -> Unit)?, error: ((Int, String) -> Unit)?, mask: Int) = h.handleWithCallbacks(success, error)
    }
}
