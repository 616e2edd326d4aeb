/*
 * Iterates an array front to back, keeping the next index in a public, mutable position field.
 */
package util.collect

internal class ArrayIterator<T>(val items: Array<out T>) : Iterator<T>, kotlin.jvm.internal.markers.KMappedMarker {
    var position: Int = 0

    override fun hasNext(): Boolean {
        return position < items.size
    }

    override fun next(): T {
        try {
            return items[position++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so a failed next leaves position unchanged.
            position--
            throw NoSuchElementException(e.message)
        }
    }
}
