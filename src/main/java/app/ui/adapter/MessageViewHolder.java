/*
 * Row holder that keeps a reference to its MessageAdapter for use during binding.
 */
package app.ui.adapter;

import android.view.View;

public final class MessageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
  public final MessageAdapter adapter;

  public MessageViewHolder(MessageAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
  }
}
