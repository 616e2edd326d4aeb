package callbacks;

/** Holds a value of type T handed to a ResultListener. */
public interface TaskHolder<T> {
    T get();
}
