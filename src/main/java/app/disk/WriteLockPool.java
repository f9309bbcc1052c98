package app.disk;

import java.util.ArrayDeque;

/**
 * Reusable WriteLocks of the disk cache; callers synchronise on pool.
 */
public final class WriteLockPool {
    public final ArrayDeque<WriteLock> pool;

    public WriteLockPool(int initialCapacity) {
        this.pool = new ArrayDeque<>(initialCapacity);
    }

    /** A lock from the pool, or a new one. */
    public WriteLock obtain() {
        WriteLock lock;
        synchronized (pool) {
            lock = pool.poll();
        }
        return lock != null ? lock : new WriteLock();
    }
}
