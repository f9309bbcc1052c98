/*
 * A horizontal scroll indicator whose thumb moves along a track, driven by RecyclerView scroll
 * events through a ScrollBarSyncListener.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.R;

public class HorizontalScrollBar extends LinearLayout {
    public FrameLayout track;
    public View thumb;
    public int scrollRange = 0;

    public HorizontalScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_horizontal_score_bar, this, true);
        track = rootView.findViewById(R.id.track);
        thumb = rootView.findViewById(R.id.thumb);

        // The thumb's travel is the track width minus the thumb width, both read from their layout
        // params. A 60-wide track with a 20-wide thumb leaves 40.
        scrollRange = ((LinearLayout.LayoutParams) track.getLayoutParams()).width - ((FrameLayout.LayoutParams) thumb.getLayoutParams()).width;
    }

    public void setRecyclerView(RecyclerView recyclerView, int containerWidth, int itemWidth, int totalItems) {
        // The content width assumes equal item widths, so 10 items of 120 in a 1000-wide container
        // give a maxScroll of 200. Each call adds one more listener to the RecyclerView.
        int realTotalWidth = itemWidth * totalItems;
        int maxScroll = realTotalWidth - containerWidth;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new ScrollBarSyncListener(this,maxScroll));
        }
    }

    public HorizontalScrollBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
