/*
 * Lazily skips the first count elements of a wrapped sequence, and drop can stack further skips on
 * top.
 */
package util.sequence

/**
 * 跳过 [sequence] 的前 [count] 个元素的序列。
 */
internal class LimitedSequence<T>(
    private val sequence: Sequence<T>,
    private val count: Int
) : Sequence<T>, DroppableSequence<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    /**
     * 再丢弃 [n] 个元素；计数相加溢出时改为包装当前序列。
     */
    override fun drop(n: Int): Sequence<T> {
        // Skip counts add into one wrapper, so count 3 followed by drop(2) gives count 5. If the
        // sum wraps negative, as Int.MAX_VALUE - 1 plus 5 does, this sequence is nested instead.
        val newCount = count + n
        return if (newCount < 0) // integer overflow
            LimitedSequence(this, n)
        else
            LimitedSequence(sequence, newCount)
    }

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            private val iterator = sequence.iterator()
            private var left = count
            /**
             * Skipping happens on the first hasNext or next, so with count 2 over a, b, c the
             * first next returns c.
             */
            private fun drop() {
                while (left > 0 && iterator.hasNext()) { iterator.next(); left-- }
            }
            override fun hasNext(): Boolean {
                drop()
                return iterator.hasNext()
            }

            override fun next(): T {
                drop()
                return iterator.next()
            }
        }
    }
}
