package app.pool;

import java.util.ArrayDeque;

/**
 * Reuses SizeKeys, keeping at most 20 spare ones.
 */
public final class SizeKeyPool {
    private static final int MAX_SIZE = 20;
    private final ArrayDeque<SizeKey> keys = new ArrayDeque<>(MAX_SIZE);

    /** A spare key, or a new one. */
    public Poolable obtain() {
        SizeKey key = keys.poll();
        return key != null ? key : new SizeKey(this);
    }

    public void offer(SizeKey key) {
        if (keys.size() < MAX_SIZE) {
            keys.offer(key);
        }
    }
}
