/*
 * Fills item_grid_service cells from a ServiceModel list given to the constructor. Each cell is
 * styled by the skin saved in SkinChangeFragmentDialog, and its title is chosen by the app
 * language setting. onAttachedToRecyclerView must save the list's context before binding, because
 * the skin code casts that context to an Activity to reach the window's decor view and content
 * root. A null list shows no cells. Clicks go to an ItemClickListener built from the holder and
 * the model.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.ui.bean.ServiceModel;
import com.smart.nearby.ui.fragment.SkinChangeFragmentDialog;

import eightbitlab.com.blurview.BlurView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.smart.nearby.R;
import app.config.AppConfig;
import app.text.StringUtils;
import app.util2.ImageLoader;

public final class ServiceGridAdapter extends RecyclerView.Adapter<ServiceHolder> {
    @NotNull
    public final ServiceGridListener listener;
    /**
     * Fixed at construction with no setter, so a different list needs a new adapter.
     */
    @Nullable
    public final List<ServiceModel> items;

    public ServiceGridAdapter(@Nullable List<ServiceModel> items, @NotNull ServiceGridListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Nullable
    public Context context;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    @Override
    public void onBindViewHolder(@NotNull ServiceHolder holder, int position) {
        ServiceModel item = items.get(position);

        BlurView blur_layout = holder.itemView.findViewById(R.id.blur_layout);
        AppCompatImageView iv_icon = holder.itemView.findViewById(R.id.iv_icon);
        TextView tv_title = (AppCompatTextView) holder.itemView.findViewById(R.id.tvTitle);

        // The context must be an Activity, or this cast throws. The decor view and the content
        // root are used only by the Q branch below.
        View decorView = ((Activity) holder.adapter.context).getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);

        // Under skin Q, the current blur_layout.a is destroyed and replaced by a new d_2. The new
        // d_2 is built from blur_layout, the content root, blur_layout.b and a g_2 for this
        // context, and its l, a and f fields are then set. f is compared before it is assigned, so
        // invalidate runs only when f changes. This branch leaves the title color untouched.
        if (SkinChangeFragmentDialog.getSavedSkin()==SkinChangeFragmentDialog.SkinEnum.Q){
            float radius = 22f;
            aa.g_2 mRenderScriptBlur = new aa.g_2(holder.adapter.context);
            blur_layout.a.destroy();
            aa.d_2 bl=new aa.d_2(blur_layout, rootView, blur_layout.b,  mRenderScriptBlur);
            blur_layout.a=bl;
            bl.l = decorView.getBackground();
            bl.a = radius;
            int color = Color.parseColor("#30000000");
            if (bl.f != color) {
                bl.f = color;
                blur_layout.invalidate();
            }
        }else if (SkinChangeFragmentDialog.getSavedSkin()== SkinChangeFragmentDialog.SkinEnum.WHITE) {
            tv_title.setTextColor(Color.BLACK);
            // WHITE skin: positions 0 to 3 each get their own background, and positions from 4 on
            // have their background cleared.
            switch (holder.getLayoutPosition()) {
                case 0:
                    blur_layout.setBackgroundColor(Color.parseColor("#F3E9D5"));
                    break;
                case 1:
                    blur_layout.setBackgroundColor(Color.parseColor("#D8F9F3"));
                    break;
                case 2:
                    blur_layout.setBackgroundColor(Color.parseColor("#FBEBE7"));
                    break;
                case 3:
                    blur_layout.setBackgroundColor(Color.parseColor("#D5EFFC"));
                    break;
                default:
                    blur_layout.setBackground(null);
                    break;
            }
        } else {
            // Any other skin gives every cell a white background and white title text.
            blur_layout.setBackgroundColor(Color.WHITE);
            tv_title.setTextColor(Color.WHITE);
        }
        // A non-empty iconUrl wins over resId. With neither set, the icon view is left as it was.
        if (StringUtils.isNotEmpty(item.getIconUrl())) {
            ImageLoader.getInstance().loadCachedImage(iv_icon, item.getIconUrl());
        } else if (item.getResId() != 0) {
            ImageLoader.getInstance().loadCachedImage(iv_icon, item.getResId());
        }


        // When getLanguage() returns 2, the English title is shown with each "<br/>" turned into a
        // line break, so "Bus<br/>Card" becomes two lines. Any other value uses getTitle()
        // unchanged.
        if (AppConfig.getInstance().getLanguage()==2) {
            tv_title.setText(StringUtils.replace(item.getTitle_en(), "<br/>", "\n"));
        } else {
            tv_title.setText(item.getTitle());
        }


        holder.itemView.setOnClickListener(new ItemClickListener(holder, item, 13));
    }

    @Override
    @NotNull
    public ServiceHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_service, parent, false);
        return new ServiceHolder(this, itemView);
    }
}
