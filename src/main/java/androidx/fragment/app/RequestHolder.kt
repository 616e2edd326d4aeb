package androidx.fragment.app

import kotlinx.coroutines.Job

// The app's request holder (filed under this package by the shrinker): b = running job, c = success, d = error.
class RequestHolder<out T>(flags: Int = 0) {
    @JvmField var b: Job? = null
    @JvmField var c: ((@UnsafeVariance T) -> Unit)? = null
    @JvmField var d: ((Int, String) -> Unit)? = null
    var onSuccess: ((@UnsafeVariance T) -> Unit)? get() = c; set(v) { c = v }
    var onError get() = d; set(v) { d = v }

    fun A(success: ((@UnsafeVariance T) -> Unit)?, error: ((Int, String) -> Unit)? = null) { c = success; d = error }
    fun handleWithCallbacks(success: ((@UnsafeVariance T) -> Unit)?, error: ((Int, String) -> Unit)? = null) = A(success, error)

    companion object {
        @JvmStatic fun A(h: RequestHolder<Any?>, success: ((Any?) -> Unit)?, error: ((Int, String) -> Unit)?, mask: Int) = h.A(success, error)
    }
}
