/*
 * Contract for a call that takes no arguments and returns R.
 */
package functional

import kotlin.Function as FunctionBase

interface Function0<R> : FunctionBase<R> {
    operator fun invoke(): R
}
