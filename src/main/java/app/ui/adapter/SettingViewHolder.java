/*
 * Holds one row view together with the MenuGridAdapter that created it, so the holder can reach
 * that adapter.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SettingViewHolder extends ViewHolder {
    public final MenuGridAdapter adapter;

    public SettingViewHolder(MenuGridAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
