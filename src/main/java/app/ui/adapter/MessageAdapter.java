package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.R;
import com.smart.nearby.ui.bean.MessageBean;

import java.text.SimpleDateFormat;
import java.util.List;

import app.util2.WebUtils;

public final class MessageAdapter extends RecyclerView.Adapter {
  public final MessageClickListener listener;
  /**
   * May be null, which counts as empty. It is set from outside, not in the constructor.
   */
  public List messages;
  public Context context;

  public MessageAdapter(MessageClickListener listener) {
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return this.messages != null ? this.messages.size() : 0;
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    // Binding reads this context, so the adapter must be attached before rows bind.
    this.context = recyclerView.getContext();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = android.support.v4. media.InlineHelpers.inflate(parent, R.layout.message_normal_item, parent, false);
    return new MessageViewHolder(this, view);

  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    MessageViewHolder holder = (MessageViewHolder)viewHolder;
    MessageBean messageBean = (MessageBean)this.messages.get(position);
    AppCompatImageView ivHeader = (AppCompatImageView)holder.itemView.findViewById(R.id.ivIcon);
    TextView tvName = (AppCompatTextView)holder.itemView.findViewById(R.id.tvName);
    TextView tvTitle = (AppCompatTextView)holder.itemView.findViewById(R.id.tvContent);
    TextView tvTime = (AppCompatTextView)holder.itemView.findViewById(R.id.tvTime);
    AppCompatTextView tvCount = (AppCompatTextView)holder.itemView.findViewById(R.id.tvUnread);
    com.bumptech.glide.Glide.with(holder.adapter.context).load(WebUtils.toAbsoluteUrl(messageBean.getPicUrl())).into(ivHeader);
    tvName.setText(messageBean.getName());
    // Only the first message supplies the title and time shown.
    if (messageBean.getMessages() != null && messageBean.getMessages().size() > 0) {
      MessageBean.Message item = messageBean.getMessages().get(0);
      tvTitle.setText(item.getTitle());

      try {
        // Formatted as month-day in the default time zone, so epoch millis 0 gives "01-01" in UTC.
        // On failure the old time text stays.
        tvTime.setText(new SimpleDateFormat("MM-dd").format(Long.valueOf(item.getCreateTime())));
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      // Placeholder meaning no recent message. The time is cleared so it doesn't show a stale
      // value.
      tvTitle.setText("暂无最新消息");
      tvTime.setText("");
    }

    if (messageBean.getUnreadCount() > 0L) {
      tvCount.setVisibility(View.VISIBLE);
      // 150 shows "99+" and 42 shows "42". Zero or less hides the badge.
      if (messageBean.getUnreadCount() > 99L) {
        tvCount.setText("99+");
      } else {
        String countText = "" + messageBean.getUnreadCount();

        tvCount.setText(countText);
      }
    } else {
      tvCount.setVisibility(View.GONE);
    }

    // Passes the holder, message and kind 21 to the shared click listener.
    holder.itemView.setOnClickListener(new ItemClickListener(holder, messageBean, 21));
  }

}
