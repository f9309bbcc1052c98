/*
 * Lists notices as rows with a title and an importance tag that is visible only while the notice
 * is unread. The notice list is assigned from outside, and a null list gives zero rows. Taps go to
 * an ItemClickListener built from the holder and the notice.
 */
package app.ui.adapter;

import android.support.v4.media.InlineHelpers;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.smart.nearby.R;
import com.smart.nearby.ui.bean.NoticeBean;

import java.util.List;

public final class NoticeAdapter extends Adapter {

    public List<NoticeBean> notices;
    public final ItemClickCallback listener;

    public NoticeAdapter(ItemClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return notices == null ? 0 : notices.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var view = InlineHelpers.inflate(parent, R.layout.property_notice_item, parent, false);
        return new NoticeViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
        NoticeBean notice = notices.get(position);

        var titleView = (AppCompatTextView) noticeHolder.itemView.findViewById(R.id.tvTitle);
        var statusTag = (AppCompatTextView) noticeHolder.itemView.findViewById(R.id.tvImportant);

        titleView.setText(notice.getTitle());
        // Visibility is set in both branches because a recycled row keeps whatever an earlier
        // notice left. GONE also takes the tag out of layout.
        statusTag.setVisibility(notice.isUnread() ? View.VISIBLE : View.GONE);

        noticeHolder.itemView.setOnClickListener(new ItemClickListener(noticeHolder, notice, 25));
    }
}
