/*
 * Supplies notice rows to the scrolling notice list. Each row shows a notice title, styled by
 * settings read from the owning InfiniteScrollNoticeView at bind time, and forwards clicks to a
 * ClickHandler that carries the notice.
 */
package com.smart.nearby.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.smart.nearby.R;
import com.smart.nearby.ui.bean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.ClickHandler;

public final class NoticeAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final InfiniteScrollNoticeView noticeView;
    public List notices = new ArrayList();
    public NoticeAdapter(InfiniteScrollNoticeView noticeView) { this.noticeView = noticeView; }

    @Override public ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View itemView = android.support.v4.media.InlineHelpers.inflate(parent, R.layout.notice_item, parent, false);
        return new NoticeViewHolder(this, itemView);
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) { bind((NoticeViewHolder) holder, position); }
    private void bind(NoticeViewHolder holder, int position) {
        // Positions at or past the list size bind nothing, leaving the recycled row's previous
        // content in place.
        if (position < notices.size()) {
            NoticeBean notice = (NoticeBean) notices.get(position);
            holder.titleView.setText(notice.getTitle());
            InfiniteScrollNoticeView parent = this.noticeView;
            // A textColor of 0 keeps the colour from the row layout.
            if (parent.textColor != 0) holder.titleView.setTextColor(parent.textColor);
            // The right-hand icon shows only while the view's enabled flag is set, and GONE also
            // frees its space.
            holder.iconView.setVisibility(parent.enabled ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new ClickHandler(7, this, notice));
        }
    }

    @Override public int getItemCount() { return notices.size(); }
}
