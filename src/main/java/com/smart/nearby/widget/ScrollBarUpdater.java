/*
 * Runnable that decides whether a horizontal scroll bar shows for a row of service items. It
 * compares the container's inner width with item width times item count, then either attaches the
 * bar to the RecyclerView or hides it. It reads getWidth, so it needs the container to be laid
 * out. Before that the width is 0 and the bar shows for any item count.
 */
package com.smart.nearby.widget;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.ui.bean.theme.Property;

import app.ui.adapter.ServiceListAdapter;
import app.tools.ToastUtils;

public final class ScrollBarUpdater implements Runnable {
    public final LinearLayoutCompat container;
    public final ServiceListAdapter layoutInfo;
    public final Property.ComponentsProperty property;
    public final HorizontalScrollBar scrollBar;
    public final RecyclerView recyclerView;

    public ScrollBarUpdater(
            LinearLayoutCompat container,
            ServiceListAdapter layoutInfo,
            Property.ComponentsProperty property,
            HorizontalScrollBar scrollBar,
            RecyclerView recyclerView
    ) {
        this.container = container;
        this.layoutInfo = layoutInfo;
        this.property = property;
        this.scrollBar = scrollBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        try {
            int totalWidth = container.getWidth();
            int width = totalWidth - container.getPaddingLeft() - container.getPaddingRight();
            int itemWidth = layoutInfo.itemWidth;
            // An unset item width falls back to 95dp converted to pixels.
            if (itemWidth == 0) {
                itemWidth = ToastUtils.dp2px(layoutInfo.context, 95.0F);
            }
            int itemCount = property.getList().size();
            int totalContentWidth = itemWidth * itemCount;

            // Example: inner width 1000px, 95dp at density 3 is 285px; 4 items give 1140, which is
            // at least 1000, so the bar shows, while 3 items give 855 and the bar hides. Equal
            // widths also show it.
            if (totalContentWidth >= width) {
                scrollBar.setVisibility(View.VISIBLE);
                scrollBar.setRecyclerView(
                        recyclerView,
                        width,
                        itemWidth,
                        itemCount
                );
            } else {
                scrollBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception, such as a null list, is printed and leaves the bar as it was.
            e.printStackTrace();
        }
    }
}
