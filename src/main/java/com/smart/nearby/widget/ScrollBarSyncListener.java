/*
 * Moves a HorizontalScrollBar's thumb to mirror a RecyclerView's horizontal scroll. The list's
 * current offset is scaled by the ratio of the bar's own scrollRange to the list range given at
 * construction, and the result is applied as the thumb's left margin.
 */
package com.smart.nearby.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollBarSyncListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {

    public final HorizontalScrollBar scrollBar;
    public final int scrollRange;

    public ScrollBarSyncListener(HorizontalScrollBar scrollBar, int scrollRange) {
        this.scrollBar = scrollBar;
        this.scrollRange = scrollRange;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int scrollOffset = recyclerView.computeHorizontalScrollOffset();
        // Calculate the new offset for the scroll bar's thumb
        int newOffset = scrollBar.scrollRange * scrollOffset / scrollRange;

        View thumb = scrollBar.thumb;
        if (thumb != null) {
            // The thumb's layout params must be FrameLayout ones. START gravity makes leftMargin
            // count from the start edge.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) thumb.getLayoutParams();
            layoutParams.gravity = Gravity.START;
            layoutParams.leftMargin = newOffset;
            thumb.setLayoutParams(layoutParams);
        }
    }
}
