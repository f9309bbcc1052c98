/*
 * Row holder whose state is the final adapter reference set in its constructor, plus a public
 * static DEFAULT_TYPE constant equal to 0.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps its owning ActivityTypeAdapter so binding can reach the adapter.
 */
public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final ActivityTypeAdapter adapter;
    public static final int DEFAULT_TYPE=0;

    public SimpleViewHolder(@NotNull ActivityTypeAdapter adapter, @NotNull View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
