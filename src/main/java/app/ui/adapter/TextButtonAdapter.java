/*
 * Shows one text button per label. The label at selectedIndex is drawn in photo_diy_color_red and
 * all others in base_text_black_3. Colors are read from the context captured on attach. A tap on
 * the button itself, not the row, goes to an ItemClickListener built from the holder and the
 * label.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v4.media.InlineHelpers;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.smart.nearby.R;

import java.util.List;

public final class TextButtonAdapter extends Adapter {
    public Context context;
    public final List<String> labels;
    public final TabLoadCallback listener;
    /**
     * This field is final, so the highlighted button is fixed for the adapter's lifetime, and a
     * different selection needs a new adapter.
     */
    public final int selectedIndex;

    public TextButtonAdapter(List<String> labels, int selectedIndex, TabLoadCallback tabLoadCallback) {
        this.labels = labels;
        this.listener = tabLoadCallback;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final int getItemCount() {
        // labels must not be null, since there is no null check.
        return labels.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var view = InlineHelpers.inflate(parent, R.layout.bottom_menu_item_item, parent, false);
        return new TextButtonViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        TextButtonViewHolder textbuttonHolder = (TextButtonViewHolder) holder;
        String label = labels.get(position);
        var title = (AppCompatButton) textbuttonHolder.itemView.findViewById(R.id.text);
        title.setText(label);
        // A selectedIndex outside 0 to size minus 1, such as -1, highlights no button.
        if (textbuttonHolder.adapter.selectedIndex == textbuttonHolder.getLayoutPosition()) {
            title.setTextColor(textbuttonHolder.adapter.context.getColor(R.color.photo_diy_color_red));
        } else {
            title.setTextColor(textbuttonHolder.adapter.context.getColor(R.color.base_text_black_3));
        }
        title.setOnClickListener(new ItemClickListener(textbuttonHolder, label, 5));
    }
}
