/*
 * Callback that receives a decoded bitmap with its pool, and a signal that bounds are known.
 */
package app.subtitle;

import android.graphics.Bitmap;

public interface FrameListener {
    void onDecodeComplete(Bitmap bitmap, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool);

    void onBoundsObtained();
}
