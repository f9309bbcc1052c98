package app.ui.adapter;

import android.support.v4.media.h_2;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k0_2;
import androidx.recyclerview.widget.m1_2;

import com.smart.nearby.ui.bean.NoticeBean;

import java.util.List;

public final class NoticeAdapter extends k0_2 {

    public List<NoticeBean> notices;
    public final NoticeListener listener;

    public NoticeAdapter(NoticeListener listener) {
        this.listener = listener;
    }

    @Override
    public final int a() {
        // A null list shows no rows.
        return notices == null ? 0 : notices.size();
    }

    @Override
    public final void e(RecyclerView recyclerView) {
    }

    @Override
    public final m1_2 g(RecyclerView parent, int viewType) {
        var view = h_2.c(parent, 2131558658, parent, false);
        return new NoticeViewHolder(this, view);
    }

    @Override
    public final void f(m1_2 holder, int position) {
        NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
        NoticeBean notice = notices.get(position);

        var titleView = (AppCompatTextView) noticeHolder.itemView.findViewById(2131362661);
        var statusTag = (AppCompatTextView) noticeHolder.itemView.findViewById(2131362631);

        titleView.setText(notice.getTitle());
        // Visibility is set in both cases because holders are reused. GONE also removes the tag's
        // space.
        statusTag.setVisibility(notice.isUnread() ? View.VISIBLE : View.GONE);

        // ItemClickListener is shared by several adapters, and 25 is the value this one passes.
        noticeHolder.itemView.setOnClickListener(new ItemClickListener(noticeHolder, notice, 25));
    }
}
