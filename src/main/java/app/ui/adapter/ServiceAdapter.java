/*
 * RecyclerView adapter for a grid of service tiles. Each bind picks the tile background from one
 * of four sources, in priority order: the service's own color when the IS_SEVEN_VERSION preference
 * is set, then the saved skin Q, then the saved skin WHITE, then plain white. It then loads the
 * icon and picks default or English text based on the app language. Last, it sets a
 * ServiceClickAction with mode 2 as the click handler.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.R;
import com.smart.nearby.ui.bean.ServiceModel;
import com.smart.nearby.ui.fragment.SkinChangeFragmentDialog;

import eightbitlab.com.blurview.BlurView;

import java.util.List;

import app.config.AppConfig;
import app.text.StringUtils;
import app.util2.AppPrefs;
import app.util2.ImageLoader;

public final class ServiceAdapter extends RecyclerView.Adapter {
  public final boolean isSevenVersion;
  public final List services;
  public final ServiceClickListener listener;

  public ServiceAdapter(List<ServiceModel> services, ServiceClickListener listener) {
    AppPrefs.getInstance();
    // Read once at construction and true by default when unset, so a change to the preference
    // affects only adapters built afterwards.
    this.isSevenVersion = AppPrefs.preferences.getBoolean("IS_SEVEN_VERSION", true);
    this.services = services;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    // A null list shows as empty.
    return this.services == null ? 0 : this.services.size();
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    recyclerView.getContext();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = android.support.v4. media.InlineHelpers.inflate(parent, R.layout.main_module_grid_item, parent, false);
    return new ServiceAdapterHolder(this, view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    ServiceAdapterHolder holder = (ServiceAdapterHolder)viewHolder;
    ServiceModel service = (ServiceModel)this.services.get(position);
    int layoutPosition = holder.getLayoutPosition();
    CardView cardView = (CardView)holder.itemView.findViewById(R.id.cardView);
    BlurView blurView = (BlurView)holder.itemView.findViewById(R.id.blurView);
    AppCompatImageView ivIcon = (AppCompatImageView)holder.itemView.findViewById(R.id.ivIcon);
    TextView tvTitle = (AppCompatTextView)holder.itemView.findViewById(R.id.tvTitle);
    AppCompatTextView tvSubTitle = (AppCompatTextView)holder.itemView.findViewById(R.id.tvDesc);
    boolean isSevenVersion = holder.adapter.isSevenVersion;
    // Only a non-empty color string takes this branch; an empty one falls through to the skin
    // branches even when isSevenVersion is true.
    if (isSevenVersion && StringUtils.isNotEmpty(service.getBgColor())) {
      try {
        blurView.setBackgroundColor(Color.parseColor(service.getBgColor()));
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (SkinChangeFragmentDialog.getSavedSkin() == SkinChangeFragmentDialog.SkinEnum.Q) {
      // The Q skin hides the icon and gives only the first four positions their own background
      // image and matching text color; later positions get no background or color change here.
      ivIcon.setVisibility(View.GONE);
      if (layoutPosition == 0) {
        blurView.setBackgroundResource(R.mipmap.nav1);
        tvTitle.setTextColor(Color.parseColor("#10705E"));
        tvSubTitle.setTextColor(Color.parseColor("#10705E"));
      } else if (layoutPosition == 1) {
        blurView.setBackgroundResource(R.mipmap.nav2);
        tvTitle.setTextColor(Color.parseColor("#3A6EBE"));
        tvSubTitle.setTextColor(Color.parseColor("#3A6EBE"));
      } else if (layoutPosition == 2) {
        blurView.setBackgroundResource(R.mipmap.nav3);
        tvTitle.setTextColor(Color.parseColor("#6B4E90"));
        tvSubTitle.setTextColor(Color.parseColor("#6B4E90"));
      } else if (layoutPosition == 3) {
        blurView.setBackgroundResource(R.mipmap.nav4);
        tvTitle.setTextColor(Color.parseColor("#67390B"));
        tvSubTitle.setTextColor(Color.parseColor("#67390B"));
      }
    } else if (SkinChangeFragmentDialog.getSavedSkin() == SkinChangeFragmentDialog.SkinEnum.WHITE) {
      // The eight-digit color strings carry their own alpha byte; positions past 3 have their
      // background cleared.
      if (layoutPosition == 0) {
        blurView.setBackgroundColor(Color.parseColor("#6ED8F9F3"));
      } else if (layoutPosition == 1) {
        blurView.setBackgroundColor(Color.parseColor("#6EF6CEC4"));
      } else if (layoutPosition == 2) {
        blurView.setBackgroundColor(Color.parseColor("#6EF9E1AF"));
      } else if (layoutPosition == 3) {
        blurView.setBackgroundColor(Color.parseColor("#6EF2EAFB"));
      } else {
        blurView.setBackground(null);
      }
    } else {
      // Any other skin value gets opaque white, which is -1 as an ARGB int.
      blurView.setBackgroundColor(-1);
    }

    // A non-empty URL wins over a resource id; an id of 0 means no resource, so the view keeps its
    // current image.
    if (StringUtils.isNotEmpty(service.getIconUrl())) {
      ImageLoader.getInstance();
      ImageLoader.loadCachedImage(ivIcon, service.getIconUrl());
    } else if (service.getResId() != 0) {
      ImageLoader.getInstance();
      ImageLoader.loadCachedImage(ivIcon, Integer.valueOf(service.getResId()));
    }

    // 语言类型为 2 时显示英文标题，并隐藏副标题
    tvTitle.setText(AppConfig.getInstance().getLanguage() == 2
        ? StringUtils.replace(service.getTitle_en(), "<br/>", "\n") : service.getTitle());
    // The subtitle shows only in non-English mode and only when it has text; when hidden, its text
    // is also cleared so a recycled tile keeps none.
    if (AppConfig.getInstance().getLanguage() != 2 && !TextUtils.isEmpty(service.getSubtitle())) {
      tvSubTitle.setVisibility(View.VISIBLE);
      tvSubTitle.setText(service.getSubtitle());
    } else {
      tvSubTitle.setVisibility(View.GONE);
      tvSubTitle.setText("");
    }

    holder.itemView.setOnClickListener(new ServiceClickAction(holder, service, layoutPosition, 2));
  }
}
