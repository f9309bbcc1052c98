package app.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * The image loader's bitmap pool as a transformation sees it: obtain gives a cleared bitmap of the size
 * and config, reused from the pool when one is free.
 */
public final class BitmapStore {
    private final BitmapPool pool;

    public BitmapStore(BitmapPool pool) {
        this.pool = pool;
    }

    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        return pool.get(width, height, config);
    }
}
