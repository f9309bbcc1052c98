/*
 * A notice strip that wraps a RecyclerView and moves through notices on a timer. setNotices keeps
 * one copy of the list in notices, gives the adapter 150 back-to-back copies and starts the timer.
 * startAutoScroll posts scrollTask to a main-thread handler after scrollInterval milliseconds.
 * Attaching or becoming visible restarts the timer, while detaching or being hidden clears
 * autoScrolling and removes the pending post. Styling attributes are read once, in initViews.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.OwnerTouchListener;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.R;
import com.smart.nearby.ui.bean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

public class InfiniteScrollNoticeView extends FrameLayout {
    /**
     * Holds one copy of the last list given to setNotices; its size, not the adapter's item count,
     * decides whether the timer starts.
     */
    public final ArrayList notices = new ArrayList();
    public RecyclerView recyclerView;
    public NoticeAdapter adapter;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public NoticeAutoScrollTask scrollTask;
    public int currentPosition = 0;
    public long scrollInterval = 3000;
    public EmptyListener clickListener;

    public boolean autoScrolling = true;

    public int textColor;

    public int textSize = 14;

    public boolean enabled = true;

    public InfiniteScrollNoticeView(Context context) {
        super(context);
        initViews(context, null);
    }

    public InfiniteScrollNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public InfiniteScrollNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * Attribute indices 1, 2 and 0 of the ScrollNotice styleable give text colour, text size and
     * enabled; an absent attribute keeps the field value, so textSize falls back to 14 pixels and
     * textColor to 0.
     */
    public final void initViews(Context context, AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScrollNotice);
        if (ta != null) {
            textColor = ta.getColor(1, textColor);
            textSize = ta.getDimensionPixelSize(2, textSize);
            enabled = ta.getBoolean(0, enabled);
            ta.recycle();
        }

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(context));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setOnTouchListener(new OwnerTouchListener(3, this));

        adapter = new NoticeAdapter(this);
        recyclerView.setAdapter(adapter);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        addView(recyclerView, params);

        scrollTask = new NoticeAutoScrollTask(this, context);
    }


    public void setNotices(List<NoticeBean> noticeList) {
        // Null or empty input returns early and leaves the previous notices and timer state
        // unchanged.
        if (noticeList == null || noticeList.isEmpty()) {
            return;
        }

        notices.clear();
        notices.addAll(noticeList);

        // Repeat the list so it can scroll for a long time without reaching the end
        ArrayList notices = new ArrayList<>();
        // For example, 4 notices give the adapter 4 × 150 = 600 items that repeat in the original
        // order.
        for (int i = 0; i < 150; i++) {
            notices.addAll(noticeList);
        }
        adapter.notices = notices;
        adapter.notifyDataSetChanged();
        currentPosition = 0;
        recyclerView.scrollToPosition(0);
        startAutoScroll();
    }


    public final void startAutoScroll() {
        // A single notice never starts the timer. Removing the pending post before posting again
        // means repeated calls do not queue extra copies of scrollTask.
        if (notices.size() <= 1) return;
        autoScrolling = true;
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, scrollInterval);
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        autoScrolling = false;
        handler.removeCallbacks(scrollTask);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            startAutoScroll();
        } else {
            autoScrolling = false;
            handler.removeCallbacks(scrollTask);
        }
    }

    public void setOnClickItemListener(EmptyListener listener) {
        this.clickListener = listener;
    }

    public void setScrollInterval(long interval) {
        // The new interval is used by the next startAutoScroll; a post that is already queued
        // keeps its old delay.
        this.scrollInterval = interval;
    }

    public void setTextColor(int color) {
        // Only stores the colour; nothing here rebinds rows that are already shown.
        this.textColor = color;
    }
}
