package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps its owning PinnedMessageAdapter so binding can reach that adapter's context.
 */
public final class PinnedMessageViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final PinnedMessageAdapter adapter;

    public PinnedMessageViewHolder(@NotNull PinnedMessageAdapter adapter, @NotNull View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
