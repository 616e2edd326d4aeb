/*
 * A cancellable node whose isCancelled always reads false.
 */
package coroutines.internal

open class NonCancelable : CancellableNode() {
    override val isCancelled: Boolean
        get() = false
}
