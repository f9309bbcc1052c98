/*
 * Glide bitmap transformation that draws the source into a same-sized ARGB_8888 bitmap through a
 * clamped BitmapShader. The drawing is clipped to a rounded rectangle inset by borderWidth on
 * every side, with corner radius radius. The cache key, equals and hashCode all depend on exactly
 * those two fields, so instances with equal values share cached results.
 */
package com.smart.nearby.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class CircleCropTransformation extends BitmapTransformation {
    public final int radius;
    public final int borderWidth;

    public CircleCropTransformation(int radius, int borderWidth) {
        this.radius = radius;
        this.borderWidth = borderWidth;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Key text is built from radius and borderWidth; for example, radius 8 and border 2 give
        // "circle8_2".
        messageDigest.update(("circle" + radius + "_" + borderWidth).getBytes());
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output matches the input size rather than outWidth/outHeight; a new bitmap is
        // created only when the pool returns null.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        BitmapShader shader = new BitmapShader(
                toTransform,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
        );
        paint.setShader(shader);

        // Example: a 100x100 source with borderWidth 4 draws the rect from 4 to 96 on both axes,
        // and nothing is painted outside it.
        RectF rect = new RectF(
                borderWidth,
                borderWidth,
                width - borderWidth,
                height - borderWidth
        );
        canvas.drawRoundRect(rect, radius, radius, paint);

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CircleCropTransformation &&
                radius == ((CircleCropTransformation) obj).radius &&
                borderWidth == ((CircleCropTransformation) obj).borderWidth;
    }

    /** Consistent with equals, so Glide's memory cache keys match. */
    @Override
    public int hashCode() {
        return 31 * radius + borderWidth;
    }
}
