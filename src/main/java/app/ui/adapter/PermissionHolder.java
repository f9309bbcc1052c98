/*
 * View holder that keeps a reference to its owning PermissionAdapter alongside the row view.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PermissionHolder extends RecyclerView.ViewHolder {
    public final PermissionAdapter adapter;

    public PermissionHolder(PermissionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
