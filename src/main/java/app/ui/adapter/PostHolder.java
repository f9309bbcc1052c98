/*
 * View holder that keeps its PostAdapter so binding and CoverLoadListener can reach the adapter's
 * state.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PostHolder extends RecyclerView.ViewHolder {
    public final PostAdapter adapter;

    public PostHolder(PostAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
