package unnamed;

/**
 * Receives the result of a piece of work.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
