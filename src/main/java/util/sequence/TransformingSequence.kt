/*
 * Lazily maps a sequence: each next pulls one source element and passes it to transformer, while
 * hasNext never calls transformer.
 */
package util.sequence

/**
 * 将源序列的元素用 [transformer] 函数转换。
 */
internal class TransformingSequence<T, R>
constructor(private val sequence: Sequence<T>, private val transformer: (T) -> R) : Sequence<R> {

    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        override fun next(): R {
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }
}
