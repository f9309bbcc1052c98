package subtitle;

import android.graphics.Bitmap;

import cache.BitmapReusePool;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Base of Glide bitmap transformations that transform against a BitmapReusePool; subclasses give the
 * cache key and equality.
 */
public abstract class BaseTransformation extends BitmapTransformation {
    public abstract Bitmap transform(BitmapReusePool pool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    protected final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return transform(new BitmapReusePool(pool), toTransform, outWidth, outHeight);
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode();
    }
}
