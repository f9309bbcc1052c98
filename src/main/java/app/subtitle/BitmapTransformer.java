package app.subtitle;

import android.graphics.Bitmap;

import app.bitmap.BitmapStore;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Base of the app's Glide bitmap transformations: subclasses transform against a BitmapStore. Two
 * transformations of the same class are equal, and the class name is the cache key.
 */
public abstract class BitmapTransformer extends BitmapTransformation {
    public abstract Bitmap transform(BitmapStore pool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    protected final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return transform(new BitmapStore(pool), toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getClass().getName().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode();
    }
}
