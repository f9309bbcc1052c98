package app.ui.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.ui.bean.Category;
import com.smart.nearby.ui.bean.ServiceModel;
import com.smart.nearby.ui.fragment.SkinAdapter;
import com.smart.nearby.ui.fragment.SkinChangeFragmentDialog;
import com.smart.nearby.ui.fragment.SkinViewHolder;
import com.smart.nearby.widget.ServiceClickHandler;

import app.util2.AppPrefs;

/**
 * Row click of the selectable lists: category chips (kind 0), tabs (1), the common-apps grid (2) and the skin cards (3).
 */
public final class ServiceClickAction implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    /** Layout position of the row when it was bound. */
    public final int position;

    public ServiceClickAction(RecyclerView.ViewHolder holder, Object item, int position, int kind) {
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // The tapped chip becomes the highlighted one, then the listener gets its category.
            case 0: {
                CategoryAdapter adapter = ((CategoryViewHolder) holder).adapter;
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                if (adapter.listener != null) {
                    adapter.listener.onCategorySelected((Category) item);
                }
                return;
            }
            // The tapped tab gets the indicator, then the listener gets its position and label.
            case 1: {
                TabAdapter adapter = ((TabViewHolder) holder).adapter;
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                if (adapter.listener != null) {
                    adapter.listener.onTabClick(position, (String) item);
                }
                return;
            }
            // The service goes to the ServiceClickHandler's routing (YunGu / sub-module pages).
            case 2: {
                ServiceClickListener listener = ((ServiceAdapterHolder) holder).adapter.listener;
                if (listener != null) {
                    ((ServiceClickHandler) listener).handleRouteClick((ServiceModel) item);
                }
                return;
            }
            // The chosen skin is stored under MAIN_VERSION_CODE (read by getSavedSkin); the picker
            // closes and its activity is rebuilt in the new skin.
            default: {
                SkinAdapter adapter = ((SkinViewHolder) holder).adapter;
                SkinChangeFragmentDialog.SkinType skinType = (SkinChangeFragmentDialog.SkinType) item;
                AppPrefs.getInstance().putString("MAIN_VERSION_CODE", skinType.getSkinEnum().name());
                adapter.notifyDataSetChanged();
                if (adapter.listener instanceof androidx.fragment.app.OwnerCallbacks) {
                    SkinChangeFragmentDialog dialog = (SkinChangeFragmentDialog) ((androidx.fragment.app.OwnerCallbacks) adapter.listener).owner;
                    FragmentActivity activity = dialog.getActivity();
                    dialog.dismiss();
                    if (activity != null) {
                        activity.recreate();
                    }
                }
            }
        }
    }
}
