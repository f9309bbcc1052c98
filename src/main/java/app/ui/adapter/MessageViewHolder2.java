package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps its owning MessageAdapter2 so binding can reach that adapter's context.
 */
public final class MessageViewHolder2 extends RecyclerView.ViewHolder {
    @NotNull
    public final MessageAdapter2 adapter;

    public MessageViewHolder2(@NotNull MessageAdapter2 adapter, @NotNull View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
