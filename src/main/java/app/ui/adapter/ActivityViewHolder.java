/*
 * Row holder that keeps its ActivityAdapter, through which binding reaches that adapter's saved
 * context and shared image options.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ActivityViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final ActivityAdapter adapter;
    public ActivityViewHolder(@NotNull ActivityAdapter adapter, @NotNull View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

}
