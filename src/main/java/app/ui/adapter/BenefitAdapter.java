/*
 * Renders benefit rows. Each row shows the benefit's first icon through ImageLoader and a label
 * made of the benefit name plus a discount suffix chosen by discount type. The list is set from
 * outside, and a null list means zero rows. Taps go to an ItemClickListener built from the holder
 * and the benefit.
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
import com.smart.nearby.ui.bean.Benefit;

import app.util2.ImageLoader;

import java.util.List;

// 特权项目列表适配器
public final class BenefitAdapter extends Adapter {
    public List<Benefit> benefits;
    public final Refreshable callback;

    public BenefitAdapter(Refreshable callback) {
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return benefits == null ? 0 : benefits.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        var context = recyclerView.getContext();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var view = InlineHelpers.inflate(parent, R.layout.benefit_item, parent, false);
        return new BenefitViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        BenefitViewHolder benefitHolder = (BenefitViewHolder) holder;
        Benefit benefit = benefits.get(position);
        var icon = (AppCompatImageView) benefitHolder.itemView.findViewById(R.id.ivIcon);
        var name = (AppCompatTextView) benefitHolder.itemView.findViewById(R.id.tvContent);
        // Only the first icon is shown. With no icons the view is cleared.
        if (benefit.getIcons() != null && benefit.getIcons().size() > 0) {
            ImageLoader.getInstance().loadCachedImage(icon, benefit.getIcons().get(0).getUrl());
        } else {
            icon.setImageDrawable(null);
        }

        String text = benefit.getName();
        // Type 1 appends a price. getDiscountPrice() is divided by 100 and shown with one decimal,
        // so a name "Spa" with 1990 becomes "Spa【￥19.9】".
        if (benefit.getDiscountType() == 1) {
            text = InlineHelpers.builderOf(text).append(String.format("【￥%s】",
                    String.format("%.1f", benefit.getDiscountPrice() / 100.0))).toString();
        } else if (benefit.getDiscountType() == 2) {
            // Type 2 appends a rate. 85 divided by 10 gives "8.5", shown as "【8.5折】". Any other
            // type leaves the bare name.
            text = InlineHelpers.builderOf(text).append(String.format("【%s折】",
                    String.format("%.1f", benefit.getDiscountPercent() / 10.0))).toString();
        }
        name.setText(text);
        benefitHolder.itemView.setOnClickListener(new ItemClickListener(benefitHolder,
                benefit, 4));
    }
}
