package app.supplier;

import dagger.hilt.internal.GeneratedComponentManager;

/** Represents a supplier of results. */
public interface ValueSupplier<T> extends GeneratedComponentManager<T> {

  /**
   * Gets a result.
   *
   * @return a result
   */
  T get();

  @Override
  default T generatedComponent() {
    return get();
  }
}
