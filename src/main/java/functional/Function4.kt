/*
 * Contract for a call that takes four arguments and returns R.
 */
package functional

import kotlin.Function as FunctionBase

interface Function4<P1, P2, P3, P4, R> : FunctionBase<R> {
    operator fun invoke(arg1: P1, arg2: P2, arg3: P3, arg4: P4): R
}
