/*
 * Error callback that toasts the message and ignores the code.
 */
package app.playlist.callback

import listeners.ToastUtil

object ToastErrorHandler : Function2<Int?, String, Unit> {
    override fun invoke(code: Int?, msg: String) {
        ToastUtil.show(msg)
    }
}
