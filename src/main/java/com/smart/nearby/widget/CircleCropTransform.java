package com.smart.nearby.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import app.bitmap.BitmapStore;
import app.subtitle.BitmapTransformer;

public final class CircleCropTransform extends BitmapTransformer {
	@Override
	public final Bitmap transform(BitmapStore pool, Bitmap toTransform, int outWidth, int outHeight) {
		if (toTransform == null) return null;

		int size = Math.min(toTransform.getWidth(), toTransform.getHeight());

		// 计算居中裁剪的参数
		int x = (toTransform.getWidth() - size) / 2;
		int y = (toTransform.getHeight() - size) / 2;

		// 创建正方形 Bitmap
		Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

		// 从对象池获取目标 Bitmap
		Bitmap result = pool.obtain(size, size, Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);

		// 绘制圆形
		float r = size / 2f;
		canvas.drawCircle(r, r, r, paint);

		return result;
	}
}
