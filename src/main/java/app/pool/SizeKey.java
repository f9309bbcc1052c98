/*
 * Keys that group reusable bitmaps by width, height and config, so bitmaps of one shape share a
 * key. Keys come from a SizeKeyPool and go back through offer(), so their mutable fields are
 * rewritten on reuse.
 */
package app.pool;

import android.graphics.Bitmap;

import java.util.Objects;

/**
 * Key of reusable bitmaps: width, height and config; equal keys group bitmaps of one shape.
 */
public final class SizeKey implements Poolable {
    /**
     * The pool that offer() hands this key back to.
     */
    private final SizeKeyPool pool;
    public int width;
    public int height;
    public Bitmap.Config config;

    public SizeKey(SizeKeyPool pool) {
        this.pool = pool;
    }

    @Override
    public void offer() {
        pool.offer(this);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SizeKey)) {
            return false;
        }
        SizeKey key = (SizeKey) other;
        return width == key.width && height == key.height && config == key.config;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal keys hash alike; a null
        // config hashes as 0.
        int result = width;
        result = 31 * result + height;
        return 31 * result + Objects.hashCode(config);
    }

    @Override
    public String toString() {
        return "[" + width + "x" + height + "], " + config;
    }
}
