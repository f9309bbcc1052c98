package app.pool;

import android.graphics.Bitmap;

/**
 * How a bitmap pool files and finds reusable bitmaps (by exact size and config here), and how it
 * names them in logs.
 */
public interface PostCallback {
    void put(Bitmap bitmap);

    /** A pooled bitmap of exactly this shape, or null. */
    Bitmap get(int width, int height, Bitmap.Config config);

    /** Takes out the least recently used bitmap, or null. */
    Bitmap removeLast();

    String logBitmap(Bitmap bitmap);

    String logSize(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);
}
