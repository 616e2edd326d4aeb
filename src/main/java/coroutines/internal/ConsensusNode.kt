/*
 * Settles one shared outcome per node: whichever decide call first swaps its proposal in for
 * NO_DECISION wins.
 */
package coroutines.internal

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class ConsensusNode<T> : Operation() {
    @Volatile
    private var _consensus: Any? = NO_DECISION

    final override fun decide(decision: Any): Any? {
        var cur = _consensus
        if (cur === NO_DECISION) {
            // Racing threads may each call propose; a loser of the compareAndSet discards its
            // result and rereads _consensus.
            cur = propose(decision as T)
            _consensus.let {
                if (it !== NO_DECISION) cur = it
                else if (!CONSENSUS_UPDATER.compareAndSet(this, NO_DECISION, cur)) cur = _consensus
            }
        }

        // onDecided runs on every decide call, even when the outcome was already set.
        onDecided(decision as T, cur)
        return cur
    }

    abstract fun onDecided(decision: T, consensus: Any?)

    abstract fun propose(decision: T): Any?

    companion object {
        @JvmField
        val CONSENSUS_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(
                ConsensusNode::class.java,
                Any::class.java,
                "_consensus"
            )
    }
}
