/*
 * Renders MenuItemBean rows, each with a title resource and an optional red dot, extra text, arrow
 * and switch, all driven by the bean's flags. The list constructor leaves showDivider false. The
 * boolean constructor sets showDivider but leaves items null, so that adapter shows no rows until
 * the public items field is assigned and the adapter is notified. Taps go to an ItemClickListener
 * of type 15 with the holder and the bean.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.smart.nearby.R;
import com.smart.nearby.ui.bean.MenuItemBean;

import java.util.List;

public final class MenuAdapter extends Adapter {
    public List items;
    public androidx.fragment.app.OwnerCallbacks host;
    public boolean showDivider = false;

    public MenuAdapter(List<MenuItemBean> list) {
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        // Null items give zero rows, which is the state right after the boolean constructor.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.getContext();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
        MenuItemBean menuItemBean = (MenuItemBean) this.items.get(i);
        TextView textView = (AppCompatTextView) cardViewHolder.itemView.findViewById(R.id.tvTitle);
        AppCompatTextView appCompatTextView = (AppCompatTextView) cardViewHolder.itemView.findViewById(R.id.tvValue);
        SwitchCompat switchCompat = (SwitchCompat) cardViewHolder.itemView.findViewById(R.id.switchButton);
        View appCompatImageView = (AppCompatImageView) cardViewHolder.itemView.findViewById(R.id.ivIconArrow);
        View findViewById = cardViewHolder.itemView.findViewById(R.id.vRed);
        View findViewById2 = cardViewHolder.itemView.findViewById(R.id.divider);
        // Hidden parts are GONE, so they take no space.
        if (menuItemBean.isShowRed()) {
            findViewById.setVisibility(View.VISIBLE);
        } else {
            findViewById.setVisibility(View.GONE);
        }
        textView.setText(menuItemBean.getTitleResourceId());
        if (TextUtils.isEmpty(menuItemBean.getMoreInfo())) {
            appCompatTextView.setVisibility(View.GONE);
        } else {
            appCompatTextView.setText(menuItemBean.getMoreInfo());
            appCompatTextView.setVisibility(View.VISIBLE);
        }
        if (menuItemBean.isShowArrow()) {
            appCompatImageView.setVisibility(View.VISIBLE);
        } else {
            appCompatImageView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(menuItemBean.getMoreInfo())) {
            appCompatTextView.setVisibility(View.GONE);
        } else {
            appCompatTextView.setText(menuItemBean.getMoreInfo());
            appCompatTextView.setVisibility(View.VISIBLE);
        }
        if (menuItemBean.isShowSwitch()) {
            switchCompat.setVisibility(View.VISIBLE);
            // The checked state is written only while the switch is shown; a hidden switch keeps
            // whatever state the recycled view had.
            switchCompat.setChecked(menuItemBean.isSwitchChecked());
        } else {
            switchCompat.setVisibility(View.GONE);
        }
        // The divider is hidden on the last item and when dividers are off.
        if (cardViewHolder.getLayoutPosition() == cardViewHolder.adapter.getItemCount() - 1 || !cardViewHolder.adapter.showDivider) {
            // Example: with four items and showDivider true, positions 0 to 2 show the divider and
            // position 3 hides it; with showDivider false, all four hide it.
            findViewById2.setVisibility(View.GONE);
        } else {
            findViewById2.setVisibility(View.VISIBLE);
        }
        // Each bind sets a new listener, so a recycled row never keeps the previous bean.
        cardViewHolder.itemView.setOnClickListener(new ItemClickListener(cardViewHolder, menuItemBean, 15));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new CardViewHolder(this, android.support.v4.media.InlineHelpers.inflate(recyclerView, R.layout.me_menu_item, recyclerView, false));
    }

    public MenuAdapter(boolean z) {
        // showDivider takes the argument, and items stays null here.
        this.showDivider = false;
        this.showDivider = z;
    }
}
