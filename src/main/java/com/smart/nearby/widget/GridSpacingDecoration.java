/*
 * An item decoration that spaces a grid of spanCount columns. Each gap is split between
 * neighbouring cells by column, so every cell loses the same total width. With includeEdge the
 * outer edges and the first row also get spacing.
 */
package com.smart.nearby.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/** 活动、公告展示列表添加间距 */
    public final class GridSpacingDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
        public final int spanCount;
        public final int spacing;
        public final boolean includeEdge;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, androidx.recyclerview.widget.RecyclerView.State state) {
            ViewHolder holder = parent.getChildViewHolder(view);
            int position = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
            // The column is the adapter position modulo spanCount, which holds only when each item
            // takes one span.
            int column = position % spanCount;

            if (includeEdge) {
                // With edges, spacing 30 and 3 columns: columns 0, 1 and 2 get left 30, 20, 10 and
                // right 10, 20, 30. Outer edges are 30 and each inner gap is 20+10=30. Only the
                // first row gets a top offset, and every row gets a bottom one.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Without edges, the same case gives left 0, 10, 20 and right 20, 10, 0. Outer
                // edges are flush and inner gaps still add up to 30. Rows after the first get a
                // top offset, and none gets a bottom.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }
