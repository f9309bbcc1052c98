package app.ui.adapter;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;

/**
 * kind 0：帖子封面，其他：场馆封面
 */
public final class CoverLoadListener implements j3.f_2 {
    /**
     * 0 sizes through PostAdapter and requires a PostHolder. Any other value uses VenueAdapter and
     * requires a VenueHolder, or the cast fails.
     */
    public final int kind;
    public final AppCompatImageView imageView;
    public final RecyclerView.ViewHolder holder;

    public CoverLoadListener(RecyclerView.ViewHolder holder, AppCompatImageView imageView, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.imageView = imageView;
    }

    @Override
    public final boolean a(Object exception) {
        return false;
    }

    @Override
    public final void b(Object resource, Object model, k3.h_2 target, DataSource dataSource, boolean isFirstResource) {
        switch (kind) {
            case 0:
                resizeCover((Drawable) resource);
                return;
            default:
                resizeCover((Drawable) resource);
                return;
        }
    }

    //按图片原始宽高调整封面尺寸
    public final boolean resizeCover(Drawable drawable) {
        switch (kind) {
            case 0: {
                // Intrinsic size is the loaded image's own size. It is used when no stored width
                // and height were available before loading.
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                PostAdapter.setCoverSize(((PostHolder) holder).adapter, imageView, intrinsicWidth, intrinsicHeight);
                return false;
            }
            default: {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                VenueAdapter.setCoverSize(((VenueHolder) holder).adapter, imageView, intrinsicWidth, intrinsicHeight);
                return false;
            }
        }
    }
}
