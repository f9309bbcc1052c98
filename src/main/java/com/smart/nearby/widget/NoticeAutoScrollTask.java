/*
 * Advances the notice list by one row and re-posts itself on the view's handler every
 * scrollInterval ms, so one post starts a repeating loop. The loop ends once autoScrolling is off
 * or there are fewer than two notices, because the task then returns without re-posting.
 */
package com.smart.nearby.widget;

import android.content.Context;

public final class NoticeAutoScrollTask implements Runnable {
    public final Context context;
    public final InfiniteScrollNoticeView noticeView;
    public NoticeAutoScrollTask(InfiniteScrollNoticeView noticeView, Context context) { this.noticeView = noticeView; this.context = context; }

    @Override public void run() {
        InfiniteScrollNoticeView view = noticeView;
        if (view.autoScrolling && view.notices.size() > 1) {
            view.currentPosition++;
            androidx.recyclerview.widget.RecyclerView.SmoothScroller smoothScroller = new androidx.recyclerview.widget.NoticeSmoothScroller(this, this.context, 4);
            smoothScroller.setTargetPosition(view.currentPosition);
            view.recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
            view.handler.postDelayed(this, view.scrollInterval);
        }
    }
}
