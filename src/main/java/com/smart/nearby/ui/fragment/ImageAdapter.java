/*
 * Shows a grid of icon and title pairs in a RecyclerView. Each ImageItem is bound into a
 * share_item row: Glide loads the image resource into ivIcon and the title goes into tvName. A row
 * tap is handed to ClickHandler kind 3 along with the holder and the item. Binding reads the
 * context that is captured when the adapter is attached.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.ui.adapter.ClickHandler;

public final class ImageAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case getItemCount reports 0 and no row is bound.
     */
    public List items;
    public Context context;
    /**
     * Supplied through the constructor.
     */
    public final ItemListener listener;

    public ImageAdapter(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // onBindViewHolder loads images with this context, which is set when the adapter is attached to a
        // RecyclerView.
        this.context = recyclerView.getContext();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        // Position i indexes items directly, so items must not change without the RecyclerView
        // being notified.
        ImageItem item = (ImageItem) this.items.get(i);
        AppCompatImageView imageView = (AppCompatImageView) holder.itemView.findViewById(R.id.ivIcon);
        TextView textView = (AppCompatTextView) holder.itemView.findViewById(R.id.tvName);
        // The image is loaded through the holder's adapter, that is, this adapter, using the
        // context set on attach.
        Glide.with(holder.adapter.context).load(item.imageRes).into(imageView);
        textView.setText(item.title);

        // A new click handler is set on each bind, so a recycled row always refers to its current
        // item.
        holder.itemView.setOnClickListener(new ClickHandler(3, holder, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.share_item, viewGroup, false);
        return new ImageViewHolder(this, v);
    }
}
