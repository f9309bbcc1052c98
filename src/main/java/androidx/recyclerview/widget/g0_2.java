package androidx.recyclerview.widget;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Smooth scroller carrier chosen by kind (a): 4 moves the notice ticker one row, slowly, snapping the row to the top.
 */
public final class g0_2 extends LinearSmoothScroller {
    /** Which scroller this is. */
    public final int a;
    /** The object the scroller was created in. */
    public final Object b;

    public g0_2(Object owner, Context context, int kind) {
        super(context);
        this.a = kind;
        this.b = owner;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return a == 4 ? SNAP_TO_START : super.getVerticalSnapPreference();
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // 4: 300 ms per inch of travel, twelve times slower than the default.
        return a == 4 ? 300f / displayMetrics.densityDpi : super.calculateSpeedPerPixel(displayMetrics);
    }
}
