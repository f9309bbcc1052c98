/*
 * Shows MeStatisticsInfo entries in item_statistics rows as a title, a value and an icon set
 * straight from a resource id, so unlike the Glide-based adapters it keeps no context. items is
 * assigned from outside and counts as empty while null. Each row's click is handed to an
 * ItemClickListener built from the holder and the info.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.ui.bean.MeStatisticsInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.smart.nearby.R;

public final class StatisticsAdapter extends RecyclerView.Adapter<StatisticsViewHolder>  {
    @NotNull
    public final StatisticsListener listener;
    public List<MeStatisticsInfo> items;
/**
 * Only stores the listener; nothing in this adapter calls it directly.
 */
public StatisticsAdapter(@NotNull StatisticsListener listener) {
        this.listener = listener;
    }

@Override
public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        recyclerView.getContext();
    }


    public void onBindViewHolder(@NotNull StatisticsViewHolder holder, int position) {
        MeStatisticsInfo info= this.items.get(position);

        TextView tvTitle = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_title);
        TextView tvValue = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_value);
        AppCompatImageView ivIcon = (AppCompatImageView) holder.itemView.findViewById(R.id.ivRes);
        LinearLayoutCompat layoutRoot = (LinearLayoutCompat) holder.itemView.findViewById(R.id.layout_root);

        // The title, value and icon are set on every bind, so a recycled row never shows values
        // from its previous item.
        tvTitle.setText(info.getTitle());
        tvValue.setText(info.getValue());
        ivIcon.setImageResource(info.getResId());
        holder.itemView.setOnClickListener(new ItemClickListener(holder, info, 14));
    }

@Override
@NotNull
public StatisticsViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType)
    {
        return new StatisticsViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statistics, parent, false));
    }
}
