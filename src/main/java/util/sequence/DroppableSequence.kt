package util.sequence

/**
 * 序列，可以生成其中丢弃了 n 个元素的新序列。
 */
internal interface DroppableSequence<T>: Sequence<T> {
    /**
     * 返回此序列不包含前 [n] 个元素的序列。
     *
     * @param n 要丢弃的元素数量
     */
    public fun drop(n: Int): Sequence<T>
}
