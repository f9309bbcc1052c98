package render;

import android.graphics.Canvas;

/**
 * Draws one frame on a canvas; false when nothing was drawn.
 */
public interface CanvasRenderer {
    boolean renderFrame(Canvas canvas);
}
