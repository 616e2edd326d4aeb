/*
 * Resumes a continuation with a value. Plain continuations are resumed directly, and dispatched
 * ones go through their dispatcher when it needs dispatch. Otherwise they run in place on the
 * current thread's event loop, where a cancelled Job turns the resume into a failure and the
 * delegate runs with its thread context installed and restored afterwards.
 */
package coroutines.internal

import coroutines.base.Continuation
import coroutines.core.CancellableState
import coroutines.core.CompletionUpdater
import coroutines.core.EventLoopHolder
import coroutines.core.Job
import coroutines.state.toState
import results.createFailure
import symbols.Symbol

@JvmField
val UNDEFINED = Symbol("UNDEFINED", 2)

@JvmField
val REUSABLE_CLAIMED = Symbol("REUSABLE_CLAIMED", 2)

fun <T> Continuation<T>.resumeDispatched(value: Any?, onCancellation: ((cause: Throwable) -> Unit)? = null) {
    // not a dispatched continuation: resume it directly
    if (this !is DispatchedContinuation<*>) {
        resumeWith(value)
        return
    }
    val state = value.toState(onCancellation)
    if (dispatcher.isDispatchNeeded(context)) {
        // _state and resumeMode are set before the continuation is handed off to dispatch.
        _state = state
        resumeMode = 1
        dispatcher.dispatch(context, this)
    } else {
        val eventLoop = EventLoopHolder.eventLoop
        // With an unconfined loop already active here, the continuation is queued on it instead of
        // being resumed in a nested call.
        if (eventLoop.isUnconfinedLoopActive) {
            _state = state
            resumeMode = 1
            eventLoop.dispatchUnconfined(this)
        } else {
            // Paired with decrementUseCount in finally, so the count stays balanced when resuming
            // throws.
            eventLoop.incrementUseCount(true)
            try {
                val job = context.get(Job.Key)
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    // The cancellation callback runs before the failure resume.
                    if (state is CancellableState) {
                        state.onCancellation(cause)
                    }
                    resumeWith(createFailure(cause))
                } else {
                    // resume the delegate with its thread context installed
                    val delegate = continuation
                    val resumeContext = delegate.context
                    val oldValue = ThreadContext.updateThreadContext(resumeContext, countOrElement)
                    val undispatchedCompletion = if (oldValue !== ThreadContext.NO_THREAD_ELEMENTS) {
                        CompletionUpdater.update(delegate, resumeContext, oldValue)
                    } else {
                        null
                    }
                    try {
                        continuation.resumeWith(value)
                    } finally {
                        // The context is restored only when there is no undispatched completion or
                        // its clearThreadContext() returns true.
                        if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                            ThreadContext.restoreThreadContext(resumeContext, oldValue)
                        }
                    }
                }
                // drain queued unconfined tasks
                while (eventLoop.processUnconfinedEvent()) { /* loop */ }
            } catch (e: Throwable) {
                // Any throwable here goes to handleFatalException.
                handleFatalException(e, null)
            } finally {
                eventLoop.decrementUseCount(true)
            }
        }
    }
}
