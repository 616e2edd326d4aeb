package app.supplier;

/** Represents a supplier of results. */
public interface ValueSupplier<T> {

  /**
   * Gets a result.
   *
   * @return a result
   */
  T get();
}
