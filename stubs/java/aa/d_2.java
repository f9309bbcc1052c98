// Stand-in for BlurView's blur controller, under the name the app uses (aa.d_2, built as
// `new aa.d_2(blurView, rootView, overlayColor, algorithm)`): it draws a downscaled, blurred copy of
// what the root view shows behind the BlurView, then the overlay colour.
package aa;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import eightbitlab.com.blurview.BlurView;

public class d_2 {
    /** The root's content is drawn this many times smaller before it is blurred. */
    private static final float DOWNSCALE = 8f;

    /** True while a controller draws its root view into its bitmap (main thread only). */
    private static boolean capturing;

    /** Blur radius in view pixels. */
    public float a = 16f;
    /** Colour drawn over the blur. */
    public int f;
    /** Drawn under the root's content in the bitmap, e.g. the window background; may be null. */
    public Drawable l;

    private final BlurView blurView;
    private final ViewGroup rootView;
    private final g_2 algorithm;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint overlayPaint = new Paint();
    private final Rect destination = new Rect();
    private final int[] rootLocation = new int[2];
    private final int[] blurLocation = new int[2];
    private Bitmap bitmap;
    private boolean destroyed;

    public d_2(BlurView blurView, ViewGroup rootView, int overlayColor, g_2 algorithm) {
        this.blurView = blurView;
        this.rootView = rootView;
        this.f = overlayColor;
        this.algorithm = algorithm;
    }

    public static boolean isCapturing() {
        return capturing;
    }

    /** Draws the blurred background and the overlay colour on the BlurView's canvas. */
    public void draw(Canvas canvas) {
        if (destroyed || rootView == null || algorithm == null) {
            return;
        }
        int width = blurView.getWidth();
        int height = blurView.getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        int bitmapWidth = (int) Math.ceil(width / DOWNSCALE);
        int bitmapHeight = (int) Math.ceil(height / DOWNSCALE);
        if (bitmap == null || bitmap.getWidth() != bitmapWidth || bitmap.getHeight() != bitmapHeight) {
            freeBitmap();
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        }
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas bitmapCanvas = new Canvas(bitmap);
        bitmapCanvas.scale(bitmapWidth / (float) width, bitmapHeight / (float) height);
        rootView.getLocationInWindow(rootLocation);
        blurView.getLocationInWindow(blurLocation);
        bitmapCanvas.translate(rootLocation[0] - blurLocation[0], rootLocation[1] - blurLocation[1]);
        capturing = true;
        try {
            if (l != null) {
                l.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
                l.draw(bitmapCanvas);
            }
            rootView.draw(bitmapCanvas);
        } finally {
            capturing = false;
        }
        algorithm.blur(bitmap, a / DOWNSCALE);
        destination.set(0, 0, width, height);
        canvas.drawBitmap(bitmap, null, destination, paint);
        if (f != Color.TRANSPARENT) {
            overlayPaint.setColor(f);
            canvas.drawRect(destination, overlayPaint);
        }
    }

    /** Frees the bitmap; the next draw makes a new one. */
    public void freeBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /** Stops this controller for good: it draws nothing more. */
    public void destroy() {
        destroyed = true;
        freeBitmap();
    }
}
