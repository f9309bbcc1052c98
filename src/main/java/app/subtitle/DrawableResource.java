package app.subtitle;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

/**
 * A decoded drawable held by the image loader, by kind: 1 is an animated image (API 28+), sized as its
 * frames in ARGB_8888 twice over (the frame shown and the one being decoded) and stopped on recycle.
 */
public final class DrawableResource implements Resource<Drawable> {
    public final int kind;
    public final Drawable drawable;

    public DrawableResource(int kind, Drawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return Drawable.class;
    }

    @Override
    public Drawable get() {
        return drawable;
    }

    @Override
    public int getSize() {
        int bytes = Math.max(drawable.getIntrinsicWidth(), 1) * Math.max(drawable.getIntrinsicHeight(), 1) * 4;
        return kind == 1 ? bytes * 2 : bytes;
    }

    @Override
    public void recycle() {
        if (kind == 1) {
            AnimatedImageDrawable animated = (AnimatedImageDrawable) drawable;
            animated.stop();
            animated.clearAnimationCallbacks();
        }
    }
}
