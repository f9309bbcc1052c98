/*
 * View holder that keeps its GoodsAdapter so binding can read the adapter's context, screen width
 * and transform.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GoodsHolder extends RecyclerView.ViewHolder {
    public final GoodsAdapter adapter;

    public GoodsHolder(GoodsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
