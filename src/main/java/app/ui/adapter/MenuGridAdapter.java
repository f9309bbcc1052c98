/*
 * Binds ServiceModel entries into grid cells inflated from item_service3, each with a main icon,
 * an optional sub-icon and a title. The longer constructor also sets iconSize and subIconUrl, and
 * these apply to every cell alike. A bind first resets the title colour through
 * PointsServiceAdapter.resetTextColor. It then loads a remote or local icon, the sub-icon and any
 * per-item title colour inside one try block. Finally it sets the title with <br/> turned into
 * line breaks. Context comes from onAttachedToRecyclerView and must be set before setIconSize or
 * Glide run.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.text.StringUtils;
import app.util2.WebUtils;
import com.smart.nearby.R;
import com.smart.nearby.ui.bean.ServiceModel;

import java.util.List;

public final class MenuGridAdapter extends Adapter {

    public final List<ServiceModel> items;

    public final ServiceListener listener;

    public Context context;

    /**
     * Only the value "small" has an effect, shrinking the main icon to 24dp. Null or any other
     * value keeps the layout's size.
     */
    public String iconSize;

    /**
     * When non-empty, every cell shows this same sub-icon, and its main icon is set to 25dp.
     */
    public String subIconUrl;

    public MenuGridAdapter(List<ServiceModel> list, ServiceListener serviceListener) {
        this.items = list;
        this.listener = serviceListener;
    }

    // Sets the icon's width and height to the given size in dp.
    public static void setIconSize(MenuGridAdapter serviceAdapter3, int dp, AppCompatImageView appCompatImageView) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 24dp on a display with density 2.0 becomes 48
        // pixels. The cast drops any fraction.
        int size = (int) TypedValue.applyDimension(1, dp, serviceAdapter3.context.getResources().getDisplayMetrics());
        ViewGroup.LayoutParams layoutParams = appCompatImageView.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        appCompatImageView.setLayoutParams(layoutParams);
    }

    @Override
    public final int getItemCount() {
        List<ServiceModel> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.context = recyclerView.getContext();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        SettingViewHolder settingViewHolder = (SettingViewHolder) holder;
        ServiceModel serviceModel = this.items.get(position);
        AppCompatImageView appCompatImageView = (AppCompatImageView) settingViewHolder.itemView.findViewById(R.id.setting_icon);
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) settingViewHolder.itemView.findViewById(R.id.sub_icon);
        AppCompatTextView appCompatTextView = (AppCompatTextView) settingViewHolder.itemView.findViewById(R.id.title);
        MenuGridAdapter serviceAdapter3 = settingViewHolder.adapter;
        String str = serviceAdapter3.iconSize;
        String str2 = serviceAdapter3.subIconUrl;
        // TextUtils.equals accepts null, so a missing iconSize just skips the resize.
        if (TextUtils.equals(str, "small")) {
            setIconSize(serviceAdapter3, 24, appCompatImageView);
        }
        // The reset runs before the try block, so a title colour that fails to parse still leaves
        // the original colour and not a previous row's.
        PointsServiceAdapter.resetTextColor(appCompatTextView, R.id.title);
        try {
            // A non-empty icon URL takes precedence. The local resource is used only when the URL
            // is empty and the resource id is non-zero.
            if (!TextUtils.isEmpty(serviceModel.getIconUrl())) {
                com.bumptech.glide.Glide.with(serviceAdapter3.context).load(WebUtils.toAbsoluteUrl(serviceModel.getIconUrl())).into(appCompatImageView);
            } else if (serviceModel.getLocalIcon() != 0) {
                // Clearing Glide first cancels any pending URL load for this recycled view, so
                // that load cannot overwrite the local resource.
                com.bumptech.glide.Glide.with(serviceAdapter3.context).clear(appCompatImageView);
                appCompatImageView.setImageResource(serviceModel.getLocalIcon());
            }
            // Runs after the small-size step, so when a sub-icon is shown the main icon ends at
            // 25dp, not 24dp.
            if (!TextUtils.isEmpty(str2)) {
                appCompatImageView2.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(serviceAdapter3.context).load(WebUtils.toAbsoluteUrl(str2)).into(appCompatImageView2);
                setIconSize(serviceAdapter3, 25, appCompatImageView);
            }
            if (!TextUtils.isEmpty(serviceModel.getTitleColor())) {
                appCompatTextView.setTextColor(Color.parseColor(serviceModel.getTitleColor()));
            }
        } catch (Exception e4) {
            // Any failure in the block, such as Color.parseColor throwing on a malformed colour
            // string, is logged. Binding then goes on to set the title and the click listener.
            e4.printStackTrace();
        }
        if (StringUtils.isNotEmpty(serviceModel.getTitle())) {
            // A title such as Home<br/>Repair shows on two lines. An empty title clears the text,
            // so a recycled cell keeps nothing from an earlier item.
            appCompatTextView.setText(StringUtils.replace(serviceModel.getTitle(), "<br/>", "\n"));
        } else {
            appCompatTextView.setText("");
        }
        settingViewHolder.itemView.setOnClickListener(new ItemClickListener(settingViewHolder, serviceModel, 18));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new SettingViewHolder(this, android.support.v4.media.InlineHelpers.inflate(recyclerView, R.layout.item_service3, recyclerView, false));
    }

    /**
     * Also takes iconSize and subIconUrl. The shorter constructor leaves both null, so it neither
     * resizes icons nor shows a sub-icon.
     */
    public MenuGridAdapter(List<ServiceModel> list, String str, String str2, ServiceListener serviceListener) {
        this.iconSize = str;
        this.subIconUrl = str2;
        this.items = list;
        this.listener = serviceListener;
    }
}
