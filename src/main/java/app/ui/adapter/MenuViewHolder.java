package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Holds a row view together with the ActivityWaterfallAdapter that created it.
 */
public final class MenuViewHolder extends ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final ActivityWaterfallAdapter adapter;

    public MenuViewHolder(ActivityWaterfallAdapter activityAdapter2, View view) {
        super(view);
        this.adapter = activityAdapter2;
    }
}
