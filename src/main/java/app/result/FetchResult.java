package app.result;

/**
 * Outcome of a fetch: code 0 with a value, or a failure code.
 */
public final class FetchResult {
    public final int code;
    public final Object value;

    public FetchResult(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
