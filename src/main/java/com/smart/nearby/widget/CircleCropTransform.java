/*
 * A Glide bitmap transformation that cuts the largest centred square from the source and paints it
 * as a circle on an ARGB_8888 bitmap of that size, taken from the pool or newly allocated.
 * Equality, hash code and disk cache key depend only on the class. Glide therefore treats every
 * instance as the same transformation and can reuse its cached results.
 */
package com.smart.nearby.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class CircleCropTransform extends BitmapTransformation {
	@Override
	public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		if (toTransform == null) return null;

		// For a 200x100 source, size is 100, x is 50 and y is 0, so the middle 100x100 square is
		// kept.
		int size = Math.min(toTransform.getWidth(), toTransform.getHeight());

		// 计算居中裁剪的参数
		int x = (toTransform.getWidth() - size) / 2;
		int y = (toTransform.getHeight() - size) / 2;

		// 创建正方形 Bitmap
		Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

		// 从对象池获取目标 Bitmap
		Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
		// The pool may hold no bitmap of this size and config; a fresh one is allocated then.
		if (result == null) {
			result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		// The square and the result are both size by size, so the shader maps them pixel for
		// pixel. CLAMP only matters at the edges.
		paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);

		// 绘制圆形
		float r = size / 2f;
		// The centre and radius are both size/2, so the circle touches all four sides and the
		// corners are left undrawn.
		canvas.drawCircle(r, r, r, paint);

		return result;
	}

	/** All instances crop alike, so one cache key serves them all. */
	@Override
	public void updateDiskCacheKey(java.security.MessageDigest messageDigest) {
		messageDigest.update("com.smart.nearby.widget.CircleCropTransform".getBytes());
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof CircleCropTransform;
	}

	@Override
	public int hashCode() {
		return "com.smart.nearby.widget.CircleCropTransform".hashCode();
	}
}
