/*
 * Wraps a network result as status, data and message; the companion turns a result or a thrown
 * error into one success or error callback, and its four alias functions forward unchanged.
 */
package com.solsazo.tygsmusic.net

import api.ApiClient
import com.solsazo.tygsmusic.R

data class NetResource<T>(val status: Int, val data: T?, val msg: String) {
    companion object {

        /**
         * Read from ApiClient.context when the companion first loads, so that context must already
         * be set.
         */
        private val COMMON_ERROR_MSG = ApiClient.context.getString(R.string.net_error)

        val ERROR_5110 = Pair(5110, "")

        fun handleError(e: Throwable, callback: ((Int, String) -> Unit)?) {
            e.printStackTrace()
            // Exceptions carry no status, so -1 marks them.
            callback?.invoke(-1, COMMON_ERROR_MSG)
        }

        fun <T> handleResult(resultHolder: NetResource<out T>, successHandler: ((T) -> Unit)?, errorHandler: ((Int, String) -> Unit)?) {
            val (result, onData, onError) = Triple(resultHolder, successHandler, errorHandler)
            when {
                // Non-null data means success whatever the status: 500 with data calls onData,
                // while 200 with null data calls onError(200, COMMON_ERROR_MSG).
                result.status == 200 && result.data != null -> onData?.invoke(result.data)
                result.data != null -> onData?.invoke(result.data)
                else -> onError?.invoke(result.status, if (result.status == ERROR_5110.first) ERROR_5110.second else COMMON_ERROR_MSG)
            }
        }

        fun handleException(e: Throwable, callback: ((Int, String) -> Unit)?) = handleError(e, callback)
        fun <T> handle(result: NetResource<out T>, onSuccess: ((T) -> Unit)?, onError: ((Int, String) -> Unit)?) = handleResult(result, onSuccess, onError)
        fun <T> handleSuccess(result: NetResource<out T>, onSuccess: ((T) -> Unit)?, onError: ((Int, String) -> Unit)?) = handleResult(result, onSuccess, onError)
        fun <T> handleResponse(result: NetResource<out T>, onSuccess: ((T) -> Unit)?, onError: ((Int, String) -> Unit)?) = handleResult(result, onSuccess, onError)
    }

}
