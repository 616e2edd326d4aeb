package androidx.fragment.app

import kotlinx.coroutines.Job

// The app's request holder (filed under this package by the shrinker): b = running job, c = success, d = error.
class l0_2(flags: Int = 0) {
    @JvmField var b: Job? = null
    @JvmField var c: Function1<Nothing, Unit>? = null
    @JvmField var d: ((Int?, String) -> Unit)? = null
    var onSuccess get() = c; set(v) { c = v }
    var onError get() = d; set(v) { d = v }

    fun A(success: Function1<Nothing, Unit>?, error: ((Int?, String) -> Unit)? = null) { c = success; d = error }

    companion object {
        @JvmStatic fun A(h: l0_2, success: Function1<Nothing, Unit>?, error: ((Int?, String) -> Unit)?, mask: Int) = h.A(success, error)
    }
}
