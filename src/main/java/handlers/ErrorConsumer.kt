package handlers

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/**
 * RxJava's global error handler: an error no observer takes is logged instead of crashing the app.
 */
class ErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e("RxErrorHandler", "undeliverable error", error)
    }

    companion object {
        @JvmField
        val DEFAULT = ErrorConsumer()
    }
}
