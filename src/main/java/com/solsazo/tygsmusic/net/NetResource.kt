package com.solsazo.tygsmusic.net

import com.solsazo.tygsmusic.MusicApp
import com.solsazo.tygsmusic.R

data class NetResource<T>(val status: Int, val data: T?, val msg: String) {
    companion object {

        private val COMMON_ERROR_MSG = MusicApp.context.getString(R.string.net_error)

        val ERROR_5110 = Pair(5110, "")

        /**
         * Every exception becomes code -1 with the generic network message.
         */
        fun handleError(e: Throwable, callback: (Int, String) -> Unit) {
            e.printStackTrace()
            callback(-1, COMMON_ERROR_MSG)
        }

        fun <T> handleResult(result: NetResource<T>, onData: (T) -> Unit, onError: (Int, String) -> Unit) {
            // Non-null data goes to onData whatever the status. onError runs only when data is
            // null, with an empty message for 5110 and the generic message otherwise.
            when {
                result.status == 200 && result.data != null -> onData(result.data)
                result.data != null -> onData(result.data)
                else -> onError(result.status, if (result.status == ERROR_5110.first) ERROR_5110.second else COMMON_ERROR_MSG)
            }
        }

    }

}
