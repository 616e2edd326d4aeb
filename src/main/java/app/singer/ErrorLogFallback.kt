/*
 * Shows the error message as a toast and ignores the code.
 */
package app.singer

import listeners.ToastUtil

object ErrorLogFallback : (Int?, String) -> Unit {
    override fun invoke(code: Int?, msg: String) {
        ToastUtil.show(msg)
    }
}
