/*
 * Makes room for and paints a thin light-grey line after list items. getItemOffsets reserves a
 * strip below each item, or to its right in a horizontal list, and onDraw fills that same strip.
 * Both ask hasDivider which items get one. drawLast is read on every call, so a change to it shows
 * at the list's next layout and draw.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One-pixel divider after each item of a list, in its orientation (RecyclerView.VERTICAL draws
 * horizontal lines). The last item gets one only when drawLast is set.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public static final int DEFAULT_ORIENTATION = RecyclerView.VERTICAL;

    /**
     * Any value other than RecyclerView.VERTICAL is handled as horizontal.
     */
    public final int orientation;
    public final Paint paint = new Paint();
    public final int thickness;
    /** Whether the last item also gets a divider. */
    public boolean drawLast = false;

    public DividerDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // Half a dp, truncated, and never below one pixel: density 3 gives 1.5, so 1 px, while
        // density 4 gives 2 px.
        this.thickness = Math.max(1, (int) (context.getResources().getDisplayMetrics().density * 0.5f));
        paint.setColor(Color.parseColor("#EEEEEE"));
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // An item with no adapter position, such as one being removed, gets neither space nor a
        // line.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : 0;
        // With 5 items, positions 0 to 3 get a divider and position 4 gets one only when drawLast
        // is set; with no adapter the count is 0, so only drawLast gives one.
        return drawLast || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = thickness;
        } else {
            outRect.right = thickness;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            // The rectangle starts at the child's bottom (or right) edge, where getItemOffsets
            // added the space, and spans the list inside its padding.
            if (orientation == RecyclerView.VERTICAL) {
                int top = child.getBottom();
                canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + thickness, paint);
            } else {
                int left = child.getRight();
                canvas.drawRect(left, parent.getPaddingTop(), left + thickness, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
