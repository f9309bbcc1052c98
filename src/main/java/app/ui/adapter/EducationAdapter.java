/*
 * Lists EducationOrganizationBean entries as cards with an icon, a name and an introduction. Taps
 * are passed to an ItemClickListener of type 23 together with the holder and the bean. Attaching
 * to a RecyclerView stores the context that binding uses for Glide and sizing, and adds a
 * SpacingDecoration, so the adapter must be attached before binding. When the list holds exactly
 * one organization, that card is stretched to full width at a fixed height.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.smart.nearby.R;
import com.smart.nearby.ui.bean.EducationOrganizationBean;
import com.smart.nearby.widget.SpacingDecoration;

import app.tools.ToastUtils;

import java.util.List;

public final class EducationAdapter extends Adapter {
    public Context context;
    public final EducationClickListener listener;
    public final List items;

    public EducationAdapter(List<EducationOrganizationBean> list, EducationClickListener educationClickListener) {
        this.items = list;
        this.listener = educationClickListener;
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        // A null list yields zero cards.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Context context = this.context = recyclerView.getContext();
        // A new decoration is added each time the adapter is attached.
        recyclerView.addItemDecoration(new SpacingDecoration(context, 25, 2));
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        ItemViewHolder educationViewHolder = (ItemViewHolder) viewHolder;
        EducationOrganizationBean educationOrganizationBean = (EducationOrganizationBean) this.items.get(i);
        AppCompatImageView appCompatImageView = (AppCompatImageView) educationViewHolder.itemView.findViewById(R.id.ivIcon);
        TextView textView = (AppCompatTextView) educationViewHolder.itemView.findViewById(R.id.tvName);
        TextView textView2 = (AppCompatTextView) educationViewHolder.itemView.findViewById(R.id.tvDesc);
        EducationAdapter adapter = educationViewHolder.adapter;
        List list = adapter.items;
        // A single item fills the whole width.
        if (list != null && list.size() == 1) {
            ViewGroup.LayoutParams layoutParams = educationViewHolder.itemView.getLayoutParams();
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT; the height comes from ToastUtils.dp2px
            // with 300.
            layoutParams.width = -1;
            layoutParams.height = ToastUtils.dp2px(adapter.context, 300.0f);
            educationViewHolder.itemView.setLayoutParams(layoutParams);
        }
        textView.setText(educationOrganizationBean.getName());
        textView2.setText(educationOrganizationBean.getIntroduction());
        // Glide is bound to the adapter's context, and loading into the image view replaces any
        // earlier request on a recycled card.
        com.bumptech.glide.Glide.with(adapter.context).load(educationOrganizationBean.getPicUrl()).into(appCompatImageView);
        educationViewHolder.itemView.setOnClickListener(new ItemClickListener(educationViewHolder, educationOrganizationBean, 23));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View view = android.support.v4.media.InlineHelpers.inflate(recyclerView, R.layout.organization_card_grid_item, recyclerView, false);
        return new ItemViewHolder(this, view);
    }
}
