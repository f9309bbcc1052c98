package app.subtitle;

import android.graphics.Bitmap;

public interface FrameListener {
    /**
     * Each bitmap comes with a pool passed alongside it.
     */
    void onBitmapReady(Bitmap bitmap, pool.BitmapPool bitmapPool);

    void release();
}
