/*
 * Binds ServiceModel entries into vertical rows inflated from item_service_pos_vertical, each with
 * a name line and a subtitle line. When a row's subtitle contains a fixed keyword, the name line
 * shows the current user's point count from AppPrefs instead of the title. Both lines first get
 * back their original colours through resetTextColor, and then any per-item colours are applied.
 * resetTextColor is package-visible, and MenuGridAdapter uses it too.
 */
package app.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.text.StringUtils;
import app.util2.AppPrefs;
import com.smart.nearby.R;
import com.smart.nearby.ui.bean.ServiceModel;

import java.util.List;

public final class PointsServiceAdapter extends Adapter {

    /**
     * Must not be null, because getItemCount calls size() on it without a check.
     */
    public final List<ServiceModel> items;

    public final PointsServiceListener listener;

    public PointsServiceAdapter(List<ServiceModel> list, PointsServiceListener pointsServiceListener) {
        this.items = list;
        this.listener = pointsServiceListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.getContext();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        PointsServiceHolder pointsServiceHolder = (PointsServiceHolder) holder;
        ServiceModel serviceModel = this.items.get(position);
        AppCompatTextView appCompatTextView = (AppCompatTextView) pointsServiceHolder.itemView.findViewById(R.id.service_name);
        final AppCompatTextView appCompatTextView2 = (AppCompatTextView) pointsServiceHolder.itemView.findViewById(R.id.service_name_subtitle);
        appCompatTextView2.setText(serviceModel.getSubtitle());
        // StringUtils.contains checks the subtitle, so the keyword may appear anywhere in it. The
        // point value becomes text by concatenation with an empty string.
        if (StringUtils.contains(serviceModel.getSubtitle(), "积分")) {
            appCompatTextView.setText("" + AppPrefs.getInstance().getUserInfo().getPoint());
        } else {
            appCompatTextView.setText(serviceModel.getTitle());
        }
        // Runs outside the try block, so both original colours are in place even if parsing below
        // fails.
        resetTextColor(appCompatTextView, R.id.service_name);
        resetTextColor(appCompatTextView2, R.id.service_name_subtitle);
        try {
            // The two colours are parsed in order in one block. If the title colour is malformed,
            // parseColor throws and the subtitle colour is skipped as well.
            if (!TextUtils.isEmpty(serviceModel.getTitleColor())) {
                appCompatTextView.setTextColor(Color.parseColor(serviceModel.getTitleColor()));
            }
            if (!TextUtils.isEmpty(serviceModel.getSubtitleColor())) {
                appCompatTextView2.setTextColor(Color.parseColor(serviceModel.getSubtitleColor()));
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        pointsServiceHolder.itemView.setOnClickListener(new ItemClickListener(pointsServiceHolder, serviceModel, 20));
    }

    /**
     * Puts back the text colours the view had when first bound (kept in its tag under key), so a
     * row without a colour of its own shows none left by an earlier row.
     */
    static void resetTextColor(AppCompatTextView view, int key) {
        // The tag key is a view id, which keeps the key unique among the view's tags. The first
        // call on a view stores its current ColorStateList, and later calls reuse that stored
        // value.
        Object saved = view.getTag(key);
        if (saved == null) {
            saved = view.getTextColors();
            view.setTag(key, saved);
        }
        view.setTextColor((ColorStateList) saved);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new PointsServiceHolder(this, android.support.v4.media.InlineHelpers.inflate(recyclerView, R.layout.item_service_pos_vertical, recyclerView, false));
    }
}
