/*
 * A CoroutineScope that only holds the given context and prints it in toString.
 */
package coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope as ExecutorScope

class ContextScope(context: CoroutineContext) : ExecutorScope {
    override val coroutineContext: CoroutineContext = context

    override fun toString() = "CoroutineScope(coroutineContext=$coroutineContext)"
}
