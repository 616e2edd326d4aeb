/*
 * Types five parameters over kotlin.Function but declares no invoke method.
 */
package functional

import kotlin.Function as FunctionBase

interface Function5<P1, P2, P3, P4, P5, R> : FunctionBase<R>
