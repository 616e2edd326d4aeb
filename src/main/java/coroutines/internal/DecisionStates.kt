/*
 * Marker for an undecided outcome; ConsensusNode's _consensus starts as this.
 */
package coroutines.internal

import symbols.Symbol

@JvmField
val NO_DECISION: Any = Symbol("NO_DECISION", 2)
