/*
 * Contract for a call that takes one argument and returns R.
 */
package functional

import kotlin.Function as FunctionBase

interface Function1<P1, R> : FunctionBase<R> {
    operator fun invoke(arg1: P1): R
}
