/*
 * Exposes an Iterator as a Sequence whose iterator() hands back that same iterator, wrapped in
 * ConstrainedOnceSequence.
 */
package util.sequence

/**
 * 在此 [Iterator] 上创建 [Sequence]。
 */
public fun <T> Iterator<T>.asSequence(): Sequence<T> {
    val sequence: Sequence<T> = object : Sequence<T> {
        override fun iterator(): Iterator<T> {
            return this@asSequence
        }
    }

    // 尚未包装时包装为 ConstrainedOnceSequence
    return if (sequence is ConstrainedOnceSequence<T>) sequence else ConstrainedOnceSequence(sequence)

}
