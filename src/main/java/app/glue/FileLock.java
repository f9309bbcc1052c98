package app.glue;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Guards one file against concurrent readers and writers of this process; SettingsDao shares one per
 * path through lockMap.
 */
public final class FileLock {
    /** One lock per absolute file path. */
    public static final ConcurrentHashMap lockMap = new ConcurrentHashMap();

    public final File file;
    private final ReentrantLock lock = new ReentrantLock();

    public FileLock(File file) {
        this.file = file;
    }

    /** Waits up to two seconds; false when the lock was not taken. */
    public boolean lock() {
        try {
            return lock.tryLock(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    public void unlock() {
        if (lock.isHeldByCurrentThread()) {
            lock.unlock();
        }
    }
}
