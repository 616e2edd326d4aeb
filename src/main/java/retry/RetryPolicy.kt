package retry

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

// Retries a request that fails with an I/O error up to maxRetries times, waiting delayMs between tries.
class RetryPolicy(val maxRetries: Int, val delayMs: Long) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                if (++attempt > maxRetries || chain.call().isCanceled()) throw e
                Thread.sleep(delayMs)
            }
        }
    }
}
