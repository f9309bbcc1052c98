/*
 * Binds MeStatisticsInfo entries into rows that show a title and a value, and gives each row an
 * ItemClickListener carrying its info object. The list is a public field that stays null until
 * assigned, and getItemCount reports that as zero rows.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.R;
import com.smart.nearby.ui.bean.MeStatisticsInfo;

import java.util.List;

/**
 * 统计
 */
public final class StatisticsChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final StatisticClickListener listener;
    public List<MeStatisticsInfo> items;

    public StatisticsChildAdapter(StatisticClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.getContext();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = android.support.v4.media.InlineHelpers.inflate(parent, R.layout.item_statistics_child, parent, false);
        return new StatisticsHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns StatisticsHolder.
        StatisticsHolder holder = (StatisticsHolder) viewHolder;

        MeStatisticsInfo info = items.get(position);

        // Child views are found again on every bind, because the holder keeps only its adapter.
        AppCompatTextView textViewTitle = holder.itemView.findViewById(R.id.tv_title);
        AppCompatTextView textViewValue = holder.itemView.findViewById(R.id.tv_value);

        textViewTitle.setText(info.getTitle());
        textViewValue.setText(info.getValue());

        //item点击事件
        holder.itemView.setOnClickListener(new ItemClickListener(holder, info, 16));

    }


}
