/*
 * Holds one text button row view with its TextButtonAdapter, letting bind code read its selection
 * and context.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TextButtonViewHolder extends ViewHolder {
    public final TextButtonAdapter adapter;

    public TextButtonViewHolder(TextButtonAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
