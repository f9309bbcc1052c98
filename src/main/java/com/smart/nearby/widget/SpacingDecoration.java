package com.smart.nearby.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid or list: spacing is in dp, spanCount the number of columns
 * (1 for a plain list). Outer edges get no gap.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacingPx;
    public final int spanCount;

    public SpacingDecoration(Context context, int spacingDp, int spanCount) {
        this.spacingPx = (int) (spacingDp * context.getResources().getDisplayMetrics().density + 0.5f);
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        outRect.left = column * spacingPx / spanCount;
        outRect.right = spacingPx - (column + 1) * spacingPx / spanCount;
        if (position >= spanCount) {
            outRect.top = spacingPx;
        }
    }
}
