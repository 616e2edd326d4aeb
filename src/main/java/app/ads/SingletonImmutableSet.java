/*
 * An immutable set holding exactly one element, so size is always 1. Membership, hashing and text
 * all defer to that element. hash caches the element's hashCode, with 0 meaning not yet computed.
 * Iteration, array copying and asList each build their view around the same single element.
 */
package app.ads;

import java.util.Iterator;

public final class SingletonImmutableSet<E> extends ImmutableSetBase<E> {
    public final transient E element;

    /**
     * Zero means not computed. If the element's own hash is 0, it is recomputed on every call and
     * isHashCodeCached stays false.
     */
    public transient int hash;

    public SingletonImmutableSet(E element) {
        this.element = element;
    }

    @Override
    public final ReadOnlyIterator<E> unmodifiableIterator() {
        return new SingleElementIterator(element);
    }

    @Override
    public final boolean contains(Object target) {
        // Uses the element's equals, so the answer for a null target depends on how that element
        // handles null.
        return element.equals(target);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final int hashCode() {
        int h = hash;
        // The benign race here is harmless: concurrent callers compute and store the same value.
        if (h == 0) {
            int hashCode = element.hashCode();
            hash = hashCode;
            return hashCode;
        }
        return h;
    }

    @Override
    public final Iterator<E> iterator() {
        return new SingleElementIterator(element);
    }

    @Override
    public final int copyIntoArray(Object[] dest, int offset) {
        // Writes one slot and returns the next free index. Offset 3 writes dest[3] and returns 4.
        dest[offset] = element;
        return offset + 1;
    }

    @Override
    public final ImmutableListBase<E> asList() {
        return ImmutableListBase.of(element);
    }

    /**
     * Takes a precomputed hash so it need not be recomputed; passing 0 defers it to hashCode.
     */
    public SingletonImmutableSet(E element, int hash) {
        this.element = element;
        this.hash = hash;
    }

    @Override
    public final boolean isHashCodeCached() {
        return hash != 0;
    }

    protected boolean isPartialView() {
        throw new AbstractMethodError();
    }

    @Override
    public final String toString() {
        String elementToString = element.toString();
        // The capacity adds 2 for the brackets: element text "ab" gives capacity 4 and the result
        // "[ab]".
        return new StringBuilder(String.valueOf(elementToString).length() + 2)
                .append('[')
                .append(elementToString)
                .append(']')
                .toString();
    }
}
