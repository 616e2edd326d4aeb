/*
 * Types nine parameters over kotlin.Function but declares no invoke method.
 */
package functional

import kotlin.Function as FunctionBase

interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> : FunctionBase<R>
