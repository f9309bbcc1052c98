/*
 * Glide request listener that resizes a cover view from the decoded drawable's intrinsic width and
 * height. kind picks the sizing rule: 0 casts the holder to PostHolder and uses
 * PostAdapter.setCoverSize, and any other value casts it to VenueHolder and uses
 * VenueAdapter.setCoverSize. The holder passed in must therefore match kind, or the cast fails.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * kind 0：帖子封面，其他：场馆封面
 */
public final class CoverLoadListener implements RequestListener<Drawable> {
    public final int kind;
    public final AppCompatImageView imageView;
    public final RecyclerView.ViewHolder holder;

    public CoverLoadListener(RecyclerView.ViewHolder holder, AppCompatImageView imageView, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.imageView = imageView;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide, so any error request or error drawable
        // on the request still applies.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        switch (kind) {
            case 0:
                return resizeCover(resource);
            default:
                return resizeCover(resource);
        }
    }

    //按图片原始宽高调整封面尺寸
    public final boolean resizeCover(Drawable drawable) {
        switch (kind) {
            case 0: {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                PostAdapter.setCoverSize(((PostHolder) holder).adapter, imageView, intrinsicWidth, intrinsicHeight);
                // Returning false tells Glide to go on and set the drawable on the target after
                // the resize.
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
