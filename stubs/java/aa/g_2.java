// Stand-in for BlurView's RenderScript blur algorithm, under the name the app uses (aa.g_2, built as
// `new aa.g_2(context)`): RenderScript is not there under Robolectric, so this blurs the pixels in Java.
package aa;

import android.content.Context;
import android.graphics.Bitmap;

public class g_2 {
    /** Box blur passes; three of them come close to a gaussian blur. */
    private static final int PASSES = 3;

    /** The context is taken as the app passes it; a Java blur needs none. */
    public g_2(Context context) {
    }

    /** Blurs the mutable bitmap in place with the given radius in its own pixels, and returns it. */
    public Bitmap blur(Bitmap bitmap, float radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int r = Math.round(radius);
        if (r < 1 || width == 0 || height == 0) {
            return bitmap;
        }
        int[] pixels = new int[width * height];
        int[] temp = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < PASSES; pass++) {
            for (int y = 0; y < height; y++) {
                blurLine(pixels, temp, y * width, 1, width, r);
            }
            for (int x = 0; x < width; x++) {
                blurLine(temp, pixels, x, width, height, r);
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Averages each pixel of one row or column with its r neighbours on each side (edges repeat). */
    private static void blurLine(int[] src, int[] dst, int start, int step, int count, int r) {
        int window = 2 * r + 1;
        int sumA = 0;
        int sumR = 0;
        int sumG = 0;
        int sumB = 0;
        for (int i = -r; i <= r; i++) {
            int c = src[start + clamp(i, count) * step];
            sumA += c >>> 24;
            sumR += (c >> 16) & 0xFF;
            sumG += (c >> 8) & 0xFF;
            sumB += c & 0xFF;
        }
        for (int i = 0; i < count; i++) {
            dst[start + i * step] = ((sumA / window) << 24) | ((sumR / window) << 16) | ((sumG / window) << 8) | (sumB / window);
            int out = src[start + clamp(i - r, count) * step];
            int in = src[start + clamp(i + r + 1, count) * step];
            sumA += (in >>> 24) - (out >>> 24);
            sumR += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
            sumG += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
            sumB += (in & 0xFF) - (out & 0xFF);
        }
    }

    private static int clamp(int i, int count) {
        return i < 0 ? 0 : (i >= count ? count - 1 : i);
    }
}
