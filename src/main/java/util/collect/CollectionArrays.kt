/*
 * Copies a collection into an array, either a new one or a caller-supplied typed array, trusting
 * the iterator rather than the reported size. Both start at the reported size, grow if the
 * iterator yields more and trim if it yields fewer, so a collection whose size changes while being
 * copied still gives exactly the elements seen.
 */
package util.collect

internal val emptyArray: Array<Any?> = arrayOf()

fun Collection<*>.collectionToArray(): Array<Any?> {
    val size: Int = this.size
    if (size == 0) {
        return emptyArray
    } else {
        val iterator: Iterator<Any?> = this.iterator()
        if (!iterator.hasNext()) {
            return emptyArray
        } else {
            var result: Array<Any?> = arrayOfNulls(size)
            var i: Int = 0
            while (true) {
                result[i] = iterator.next()
                if (++i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // grow by about half, capped near the maximum array size
                    val cleverSize: Int = (i * 3 + 1) ushr 1
                    // Example: i=4 gives (13 ushr 1)=6; once i*3 overflows, cleverSize is at or
                    // below i and the fallback size applies.
                    result = result.copyOf(if (cleverSize > i) cleverSize else if (i < 2147483645) 2147483645 else throw OutOfMemoryError())
                } else if (!iterator.hasNext()) {
                    return result.copyOf(i)
                }
            }
        }
    }
}

fun Collection<*>.collectionToTypedArray(array: Array<Any?>): Array<Any?> {
    val size: Int = this.size
    if (size == 0) {
        // An empty result is marked by a null in the first slot of the supplied array.
        if (array.size > 0) {
            array[0] = null
        }

        return array
    } else {
        val iterator: Iterator<Any?> = this.iterator()
        if (!iterator.hasNext()) {
            if (array.size > 0) {
                array[0] = null
            }

            return array
        } else {
            // Reuse the caller's array when it can hold the reported size, else allocate one with
            // the same component type.
            var result: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            var i: Int = 0
            while (true) {
                result[i] = iterator.next()
                if (++i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // grow by about half, capped near the maximum array size
                    val cleverSize: Int = (i * 3 + 1) ushr 1
                    result = result.copyOf(if (cleverSize > i) cleverSize else if (i < 2147483645) 2147483645 else throw OutOfMemoryError())
                } else if (!iterator.hasNext()) {
                    // When filling the caller's array, a null right after the last element marks
                    // where the copied data ends.
                    if (result === array) {
                        array[i] = null
                        return array
                    }

                    return result.copyOf(i)
                }
            }
        }
    }
}
