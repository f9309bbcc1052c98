package com.smart.nearby.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m1_2;

/** 活动、公告展示列表添加间距 */
    public final class GridSpacingDecoration extends androidx.recyclerview.widget.s0_2 {
        public final int spanCount;
        public final int spacing;
        public final boolean includeEdge;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public final void a(Rect outRect, View view, RecyclerView parent, androidx.recyclerview.widget.i1 state) {
            m1_2 holder = RecyclerView.L(view);
            int position = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
            int column = position % spanCount;

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }
