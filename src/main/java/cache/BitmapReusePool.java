package cache;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * The image loader's bitmap pool as a transformation sees it: get gives a cleared bitmap of the size
 * and config, reused from the pool when one is free.
 */
public final class BitmapReusePool {
    private final BitmapPool pool;

    public BitmapReusePool(BitmapPool pool) {
        this.pool = pool;
    }

    public Bitmap get(int width, int height, Bitmap.Config config) {
        return pool.get(width, height, config);
    }
}
