package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.m1_2;

public final class TextButtonViewHolder extends m1_2 {
    public final TextButtonAdapter adapter;

    /**
     * Keeps the creating adapter so row code can reach its state.
     */
    public TextButtonViewHolder(TextButtonAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
