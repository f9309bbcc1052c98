/*
 * Looks up the row's title text and right-side icon once, when the row is created, so
 * NoticeAdapter reads them from fields on each bind instead of searching the view again.
 */
package com.smart.nearby.widget;

import com.smart.nearby.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class NoticeViewHolder extends ViewHolder {
    public final TextView titleView;

    public final AppCompatImageView iconView;
    public NoticeViewHolder(NoticeAdapter noticeAdapter, View itemView) { super(itemView); titleView = (TextView) itemView.findViewById(R.id.tvTitle); iconView = (AppCompatImageView) itemView.findViewById(R.id.ivRight); }
}
