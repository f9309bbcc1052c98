package app.result;

/**
 * Gets the outcome of a fetch: the value, or the failure code.
 */
public interface ResultCallback {
    void onResult(Object value);

    void onError(int code);
}
