package util.sequence

/**
 * 将 [Sequence] 作为可迭代 [Iterable] 暴露出来。
 */
internal class SequenceIterable<out T>(private val sequence: Sequence<T>) : Iterable<T> {
    /**
     * Each call delegates, so Iterable users get the sequence's own iteration rules.
     */
    override fun iterator(): Iterator<T> = sequence.iterator()
}
