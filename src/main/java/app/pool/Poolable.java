package app.pool;

/**
 * A pooled object; offer() hands it back to its pool once it is no longer used.
 */
public interface Poolable {
    void offer();
}
