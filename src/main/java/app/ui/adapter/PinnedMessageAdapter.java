/*
 * Binds MessageBean items into item_message rows, each showing an avatar, a name, an unread badge
 * and a click handler. The RecyclerView context is captured when the adapter is attached, and
 * binding reads it back through the holder's adapter field, so attachment has to happen before any
 * row binds. The items list is assigned from outside. The row count and the bound data both come
 * from that one list, and a null list gives zero rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.ui.bean.MessageBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.smart.nearby.R;
import app.util2.WebUtils;

/*消息适配器*/
public final class PinnedMessageAdapter extends RecyclerView.Adapter<PinnedMessageViewHolder>  {
    /**
     * Never read inside this class, and final, so it is fixed when the adapter is constructed.
     */
    @NotNull
    public final MessageAdapterListener listener;
    /**
     * This class never assigns it, so the adapter stays empty until a caller sets the list.
     */
    public List<MessageBean> items;
    /**
     * Null until onAttachedToRecyclerView runs; binding hands it to Glide through the holder.
     */
    @Nullable
    public Context context;
    public PinnedMessageAdapter(@NotNull MessageAdapterListener listener) {
        this.listener = listener;
    }

    public int getItemCount() {
        List<MessageBean> list = this.items;
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    public void onBindViewHolder(@NotNull PinnedMessageViewHolder holder, int position) {
        // The position is always below getItemCount, so items is not null here.
        MessageBean item = this.items.get(position);

        AppCompatImageView ivAvatar = (AppCompatImageView) holder.itemView.findViewById(R.id.iv_icon);
        TextView tvUserName = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_title);
        AppCompatTextView tvUnReadCount = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_service_count);
        // The avatar path is made absolute before loading.
        com.bumptech.glide.Glide.with(holder.adapter.context).load(WebUtils.toAbsoluteUrl(item.getPicUrl())).into(ivAvatar);
        tvUserName.setText(item.getName());
        // The badge is gone when the count is zero or below. Counts above 99 show "99+", so 150
        // shows "99+" and 42 shows "42".
        if (item.getUnreadCount() > 0L) {
            tvUnReadCount.setVisibility(View.VISIBLE);
            // The count is a long, and concatenating it with "" turns it into the badge text.
            String countText = item.getUnreadCount() > 99L ? "99+" : item.getUnreadCount() + "";
            tvUnReadCount.setText(countText);
        } else {
            tvUnReadCount.setVisibility(View.GONE);
        }
        // Kind 22 tells the shared ItemClickListener that this row comes from this adapter.
        holder.itemView.setOnClickListener(new ItemClickListener(holder, item,22));
    }

    @NotNull
    public PinnedMessageViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        // The holder keeps this adapter so that binding can reach its context.
        return new PinnedMessageViewHolder(this, viewItem);
    }

}
