/*
 * Row holder for ImageAdapter that keeps a reference to the adapter, so binding can reach its
 * context.
 */
package com.smart.nearby.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageAdapter adapter;

    public ImageViewHolder(ImageAdapter imageAdapter, View view) {
        super(view);
        this.adapter = imageAdapter;
    }
}
