/*
 * Vertical list layout that, after normal layout, raises the list's measured height to the first
 * row's full height whenever the list is shorter than that row.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class FixedLinearLayoutManager extends LinearLayoutManager {
    /**
     * The 1 selects vertical orientation, and false keeps items in normal, non-reversed order.
     */
    public FixedLinearLayoutManager(Context context) { super(context, 1, false); }

    @Override public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        if (getChildCount() > 0) {
            View firstChild = getChildAt(0);
            if (firstChild != null) {
                // The first row's height with its decorations: a list shorter than one row grows to it.
                int firstPos = getDecoratedMeasuredHeight(firstChild);
                // Example: a list 0 px tall with a 120 px first row is measured as its current
                // width by 120.
                if (getHeight() < firstPos) {
                    int n = getWidth();
                    setMeasuredDimension(n, firstPos);
                }
            }
        }
    }
}
