// Stand-in for BlurView's eightbitlab.com.blurview.BlurView (no registry serves it): a FrameLayout
// that draws a blurred copy of what its root view shows behind it, through the controller in `a`.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import aa.d_2;

public class BlurView extends FrameLayout {
    /** The blur controller; until one is set up with a root view it draws nothing. */
    public d_2 a;
    /** Overlay colour handed to a controller that is set up for this view. */
    public int b;

    public BlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The blur is drawn in draw(), which a view group without a background would skip.
        setWillNotDraw(false);
        a = new d_2(this, null, b, null);
    }

    @Override
    public void draw(Canvas canvas) {
        // While a root view is being drawn into a blur bitmap, blur views leave themselves out of it.
        if (d_2.isCapturing()) {
            return;
        }
        a.draw(canvas);
        super.draw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        a.freeBitmap();
    }
}
