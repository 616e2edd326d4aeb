package primitives;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import org.checkerframework.checker.nullness.qual.Nullable;

/**
 * Static utility methods pertaining to {@code int} primitives.
 */
public final class Ints {

  /**
   * Returns the {@code int} value that is equal to {@code value}, if possible.
   *
   * @param value any value in the range of the {@code int} type
   * @return the {@code int} value that equals {@code value}
   * @throws IllegalArgumentException if {@code value} is greater than {@link Integer#MAX_VALUE} or
   *     less than {@link Integer#MIN_VALUE}
   */
  public static int checkedCast(long value) {
    // The narrowing cast keeps only the low 32 bits, so casting back and comparing detects
    // overflow. For example, 2147483648L becomes -2147483648 and fails the check.
    int result = (int) value;
    if (result != value) {
      throw new IllegalArgumentException(Strings.lenientFormat("Out of range: %s", value));
    }
    return result;
  }

  /**
   * Copies a collection that might contain boxed {@code int}s into an array of primitive {@code
   * int}s.
   *
   * <p>Given an input that is a {@link IntArrayAsList}, the function returns a copy of its backing
   * range.
   *
   * @param collection a collection of {@code Integer} objects
   * @return an array of the same values as {@code collection}, in the same order
   * @throws NullPointerException if any collection element is null
   */
  public static int[] toIntArray(Collection<? extends Number> collection) {
    // Fast path for a view list: only its [start, end) range is copied, so the result never shares
    // the view's backing array.
    if (collection instanceof IntArrayAsList) {
      IntArrayAsList list = (IntArrayAsList) collection;
      return Arrays.copyOfRange(list.array, list.start, list.end);
    }

    // The elements are snapshotted once through toArray(), so the length and the values come from
    // the same moment.
    Object[] boxedArray = collection.toArray();
    int len = boxedArray.length;
    int[] array = new int[len];
    for (int i = 0; i < len; i++) {
      // A null element throws NullPointerException. intValue() narrows non-int Numbers: a Double
      // 1.9 gives 1, and a Long 4294967297 gives 1.
      array[i] = ((Number) Objects.requireNonNull(boxedArray[i])).intValue();
    }
    return array;
  }

  /**
   * A fixed-size list view of the range {@code [start, end)} of an {@code int} array.
   */
  public static class IntArrayAsList extends AbstractList<Integer> implements RandomAccess, Serializable {

    /**
     * The array is the caller's own, not a copy. Writes through set() show up in it, and outside
     * writes show up in the list.
     */
    public final int[] array;
    public final int start;
    public final int end;

    /**
     * Callers must supply 0 <= start <= end <= array.length; nothing here checks it.
     */
    public IntArrayAsList(int[] array, int start, int end) {
      this.array = array;
      this.start = start;
      this.end = end;
    }

    @Override
    public int size() {
      return end - start;
    }

    @Override
    public boolean isEmpty() {
      return start == end;
    }

    @Override
    public Integer get(int index) {
      // The index is checked against the view size, not the array length, so the view cannot reach
      // outside [start, end).
      Preconditions.checkElementIndex(index, size());
      return array[start + index];
    }

    @Override
    public boolean contains(Object target) {
      if (target instanceof Integer) {
        int value = (Integer) target;
        for (int i = start; i < end; i++) {
          if (array[i] == value) {
            return true;
          }
        }
      }
      return false;
    }

    @Override
    public int indexOf(Object target) {
      if (target instanceof Integer) {
        int value = (Integer) target;
        for (int i = start; i < end; i++) {
          if (array[i] == value) {
            // Positions are reported relative to start, matching get().
            return i - start;
          }
        }
      }
      return -1;
    }

    @Override
    public int lastIndexOf(Object target) {
      if (target instanceof Integer) {
        int value = (Integer) target;
        for (int i = end - 1; i >= start; i--) {
          if (array[i] == value) {
            return i - start;
          }
        }
      }
      return -1;
    }

    @Override
    public Integer set(int index, Integer element) {
      Preconditions.checkElementIndex(index, size());
      int oldValue = array[start + index];
      // A null element is rejected before unboxing, and the array is left unchanged.
      array[start + index] = Objects.requireNonNull(element);
      return oldValue;
    }

    @Override
    public List<Integer> subList(int fromIndex, int toIndex) {
      int size = size();
      Preconditions.checkPositionIndexes(fromIndex, toIndex, size);
      // An empty range gives the shared immutable empty list instead of a view.
      if (fromIndex == toIndex) {
        return Collections.emptyList();
      }
      // The sublist shares the same backing array, so writes through either view are visible in
      // both.
      return new IntArrayAsList(array, start + fromIndex, start + toIndex);
    }

    @Override
    public boolean equals(@Nullable Object object) {
      if (object == this) {
        return true;
      }
      // Two views are compared element by element on primitives, with no boxing.
      if (object instanceof IntArrayAsList) {
        IntArrayAsList that = (IntArrayAsList) object;
        int size = size();
        if (that.size() != size) {
          return false;
        }
        for (int i = 0; i < size; i++) {
          if (array[start + i] != that.array[that.start + i]) {
            return false;
          }
        }
        return true;
      }
      // Any other List is compared by AbstractList's element-wise equals, so a view can equal an
      // ArrayList holding the same Integers.
      return super.equals(object);
    }

    @Override
    public int hashCode() {
      // This uses the same formula as List.hashCode, which keeps it consistent with equals across
      // List types. For [1, 2]: 31 * (31 * 1 + 1) + 2 = 994.
      int result = 1;
      for (int i = start; i < end; i++) {
        result = 31 * result + array[i];
      }
      return result;
    }

    @Override
    public String toString() {
      if (start == end) {
        return "[]";
      }
      // The capacity is a rough guess of five characters per element.
      StringBuilder builder = new StringBuilder(size() * 5);
      builder.append('[').append(array[start]);
      for (int i = start + 1; i < end; i++) {
        builder.append(", ").append(array[i]);
      }
      return builder.append(']').toString();
    }
  }
}
