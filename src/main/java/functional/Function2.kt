/*
 * Contract for a call that takes two arguments and returns R.
 */
package functional

import kotlin.Function as FunctionBase

interface Function2<P1, P2, R> : FunctionBase<R> {
    operator fun invoke(arg1: P1, arg2: P2): R
}
