/*
 * Row holder that pairs an inflated item view with the MenuAdapter that created it, kept as a
 * final field.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final MenuAdapter adapter;
    public CardViewHolder(@NotNull MenuAdapter adapter, @NotNull View itemView) {
        super(itemView);
        this.adapter=adapter;
    }

}
