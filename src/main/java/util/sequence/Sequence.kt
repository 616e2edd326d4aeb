package util.sequence

/**
 * 一个值的序列，通过 [iterator] 枚举其中的值。
 */
public interface Sequence<out T> {
    /**
     * Being an operator, this lets any Sequence be iterated directly with a for loop.
     */
    public operator fun iterator(): Iterator<T>
}
