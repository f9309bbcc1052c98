/*
 * Image view that clips its drawing to a rectangle with a separate radius for each corner. Radii
 * come from XML in extractAttributes or from setCornerRadius. onSizeChanged sets drawableRect to
 * the view bounds, and updateClipPath rebuilds clipPath from that rectangle and the radii; onDraw
 * applies the path before the image is drawn.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smart.nearby.R;

public class RoundImageView extends ImageView {

    public float topLeftRadius = 0f;
    public float topRightRadius = 0f;
    public float bottomLeftRadius = 0f;
    public float bottomRightRadius = 0f;

    public final Path clipPath = new Path();

    public final RectF drawableRect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs);
    }

    /**
     * Styleable indices 2, 3, 0 and 1 give the top-left, top-right, bottom-left and bottom-right
     * radii; a missing attribute or null attrs leaves radius 0, which is a square corner.
     */
    public final void extractAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            topLeftRadius = typedArray.getDimension(2, 0);
            topRightRadius = typedArray.getDimension(3, 0);
            bottomLeftRadius = typedArray.getDimension(0, 0);
            bottomRightRadius = typedArray.getDimension(1, 0);
            typedArray.recycle();
        }
    }

    public final void updateClipPath() {
        clipPath.reset();

        // addRoundRect reads x/y pairs clockwise from top-left, so setCornerRadius(16, 16, 0, 0)
        // rounds only the two top corners, each with a circular 16-pixel arc.
        float[] radii = new float[8];
        radii[0] = radii[1] = topLeftRadius;
        radii[2] = radii[3] = topRightRadius;
        radii[4] = radii[5] = bottomRightRadius;
        radii[6] = radii[7] = bottomLeftRadius;

        clipPath.addRoundRect(drawableRect, radii, Path.Direction.CW);
        clipPath.close();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // View.draw paints the background before onDraw, so only what is drawn here and in
        // ImageView.onDraw is clipped.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until the first size change drawableRect is empty, so a path built earlier by
        // setCornerRadius is replaced here once the size is known.
        drawableRect.set(0, 0, w, h);
        updateClipPath();
    }

    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeftRadius = topLeft;
        this.topRightRadius = topRight;
        this.bottomRightRadius = bottomRight;
        this.bottomLeftRadius = bottomLeft;
        updateClipPath();
        invalidate();
    }

    public void setMargins(int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Null or non-margin layout params leave the margins untouched and skip the relayout.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginParams.setMargins(left, top, right, bottom);
            requestLayout();
        }
    }
}
