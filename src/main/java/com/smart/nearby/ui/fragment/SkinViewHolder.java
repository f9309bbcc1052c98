/*
 * Row holder for SkinAdapter that keeps a reference to the adapter that created it.
 */
package com.smart.nearby.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SkinViewHolder extends RecyclerView.ViewHolder {
    public final SkinAdapter adapter;

    public SkinViewHolder(SkinAdapter skinAdapter, View view) {
        super(view);
        this.adapter = skinAdapter;
    }
}
