/*
 * Row holder for LocalIconAdapter that keeps its adapter, used to reach its Context.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class LocalIconHolder extends ViewHolder {

    public final LocalIconAdapter adapter;

    public LocalIconHolder(LocalIconAdapter localIconAdapter, View view) {
        super(view);
        this.adapter = localIconAdapter;
    }
}
