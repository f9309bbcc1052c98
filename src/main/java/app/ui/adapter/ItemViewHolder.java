/*
 * Row holder that pairs an inflated item view with the EducationAdapter that created it, kept as a
 * final field.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final EducationAdapter adapter;
    public ItemViewHolder(@NotNull EducationAdapter adapter, @NotNull View itemView) {
        super(itemView);
        this.adapter=adapter;
    }

}
