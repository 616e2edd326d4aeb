/*
 * A single shared Symbol named CONDITION_FALSE, usable as an identity-compared marker.
 */
package coroutines.internal

import symbols.Symbol

@JvmField
val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE", 2)
