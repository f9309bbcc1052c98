/*
 * Lists skin choices as cards in a RecyclerView. Each SkinType sets its background resource on
 * bgView. The card whose skin enum has the same name as the saved skin gets the highlight colour,
 * and all others are grey. A tap goes to ServiceClickAction kind 3 with the holder, the skin and
 * the row's layout position.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.text.StringUtils;
import app.ui.adapter.ServiceClickAction;

public final class SkinAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case the list shows no rows.
     */
    public List items;
    public final SkinChangeListener listener;

    public SkinAdapter(SkinChangeFragmentDialog skinChangeFragmentDialog, SkinChangeListener skinChangeListener) {
        this.listener = skinChangeListener;
    }

    @Override
    public final int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.getContext();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecyclerView.ViewHolder holder = (SkinViewHolder) viewHolder;
        SkinChangeFragmentDialog.SkinType skinType = (SkinChangeFragmentDialog.SkinType) this.items.get(i);
        View findViewById = holder.itemView.findViewById(R.id.bgView);
        CardView cardView = (CardView) holder.itemView.findViewById(R.id.cardView);
        findViewById.setBackgroundResource(skinType.getBgResId());
        // The position is read when the row is bound and passed to the click action as it stands.
        int layoutPosition = holder.getLayoutPosition();
        // The currently saved skin is highlighted.
        if (StringUtils.isEqual(SkinChangeFragmentDialog.getSavedSkin().name(), skinType.getSkinEnum().name())) {
            cardView.setCardBackgroundColor(Color.parseColor("#409eff"));
        } else {
            cardView.setCardBackgroundColor(Color.parseColor("#e2e2e2"));
        }
        holder.itemView.setOnClickListener(new ServiceClickAction(holder, skinType, layoutPosition, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.skin_item, viewGroup, false);
        return new SkinViewHolder(this, v);
    }
}
