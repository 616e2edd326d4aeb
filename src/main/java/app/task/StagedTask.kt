/*
 * Declares value tasks that also act as Function1 of T to V.
 */
package app.task

import functional.Function1
import kotlin.Function as FunctionBase

interface StagedTask<T, V> :ValueTask<V>, Function1<T, V> {

    /**
     * Produces a Stage view of this task.
     */
    fun toStage(): Stage<T, V>

    interface Stage<T, V> : Task<Any?>, FunctionBase<Any?>, Function1<T, V> {

    }
}
