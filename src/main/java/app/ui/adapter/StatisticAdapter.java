/*
 * Fills a list of statistic rows, each showing an icon resource, a content text and a value. The
 * statistics list is assigned from outside, and a null list yields zero rows. No click handling is
 * set on these rows.
 */
package app.ui.adapter;

import android.support.v4.media.InlineHelpers;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.smart.nearby.R;
import com.smart.nearby.ui.bean.MeStatistic;

import java.util.List;

// 统计项列表适配器
public final class StatisticAdapter extends Adapter {
    public List<MeStatistic> statistics;

    @Override
    public final int getItemCount() {
        return statistics == null ? 0 : statistics.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        var context = recyclerView.getContext();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var view = InlineHelpers.inflate(parent, R.layout.me_statistics_dialog_item, parent, false);
        return new EmptyHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        EmptyHolder emptyHolder = (EmptyHolder) holder;
        MeStatistic statistic = statistics.get(position);
        var icon = (AppCompatImageView) emptyHolder.itemView.findViewById(R.id.ivIcon);
        var content = (AppCompatTextView) emptyHolder.itemView.findViewById(R.id.tvContent);
        var value = (AppCompatTextView) emptyHolder.itemView.findViewById(R.id.tvValue);
        icon.setImageResource(statistic.getIconRes());
        content.setText(statistic.getContent());
        // Concatenating with "" turns the value into text whatever its type, so setText never
        // reads a numeric value as a string resource id. A zero shows as "0".
        value.setText(statistic.getValue() + "");
    }
}
