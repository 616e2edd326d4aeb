/*
 * Declares the nested ResultListener callback, which is handed a TaskHolder of its own type
 * parameter.
 */
package callbacks;

public interface ResultCallbacks<T> {
    public interface ResultListener<T> {
        void onResult(TaskHolder<T> task);
    }
}
