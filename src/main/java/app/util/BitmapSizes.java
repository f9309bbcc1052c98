package app.util;

import android.graphics.Bitmap;

/**
 * Memory size of bitmaps, as the bitmap pool counts it.
 */
public final class BitmapSizes {
    private BitmapSizes() {
    }

    /** Bytes the bitmap's pixels take. */
    public static int sizeOf(Bitmap bitmap) {
        return com.bumptech.glide.util.Util.getBitmapByteSize(bitmap);
    }
}
