/*
 * View holder that keeps a reference to its owning CalendarAdapter alongside the row view.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainHolder extends RecyclerView.ViewHolder {
    public final CalendarAdapter adapter;

    public PlainHolder(CalendarAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
