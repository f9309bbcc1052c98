/*
 * Row holder for ImageTitleAdapter that keeps its adapter, through which binding reaches the Glide
 * Context.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ImageTitleHolder extends ViewHolder {

    public final ImageTitleAdapter adapter;

    public ImageTitleHolder(ImageTitleAdapter imageTitleAdapter, View view) {
        super(view);
        this.adapter = imageTitleAdapter;
    }
}
