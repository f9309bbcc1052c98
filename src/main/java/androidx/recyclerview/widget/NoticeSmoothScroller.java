package androidx.recyclerview.widget;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Smooth scroller carrier chosen by kind: 4 moves the notice ticker one row, slowly, snapping the row to the top.
 */
public final class NoticeSmoothScroller extends LinearSmoothScroller {
    /** Which scroller this is. */
    public final int kind;
    /** The object the scroller was created in. */
    public final Object owner;

    public NoticeSmoothScroller(Object owner, Context context, int kind) {
        super(context);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return kind == 4 ? SNAP_TO_START : super.getVerticalSnapPreference();
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // 4: 300 ms per inch of travel, twelve times slower than the default.
        return kind == 4 ? 300f / displayMetrics.densityDpi : super.calculateSpeedPerPixel(displayMetrics);
    }
}
