/*
 * Row holder for EventAdapter that keeps its adapter, through which binding reaches the Context.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class EventHolder extends ViewHolder {

    public final EventAdapter adapter;

    public EventHolder(EventAdapter eventAdapter, View view) {
        super(view);
        this.adapter = eventAdapter;
    }
}
