package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.m1_2;

public final class NoticeViewHolder extends m1_2 {
    public final NoticeAdapter adapter;

    /**
     * Keeps the creating adapter so row code can reach its state.
     */
    public NoticeViewHolder(NoticeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
