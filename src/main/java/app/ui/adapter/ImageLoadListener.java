/*
 * Glide request listener for a goods image. When the drawable is ready, it sizes the image view to
 * a two-column width and keeps the image's aspect ratio. When a load whose model is a thumbnail
 * URL string fails, it posts a PostedRunnable of type 13, carrying this listener, the goods bean
 * and the view, to run on the image view.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.smart.nearby.ui.bean.GoodsBean;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final GoodsHolder adapter;
    public final AppCompatImageView imageView;
    public final GoodsBean sportVenueItemResp;

    public ImageLoadListener(GoodsHolder goodsHolder, AppCompatImageView appCompatImageView, GoodsBean goodsBean) {
        this.adapter = goodsHolder;
        this.imageView = appCompatImageView;
        this.sportVenueItemResp = goodsBean;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean z) {
        Drawable drawable = resource;
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Two columns: half the width minus a margin, height keeps the aspect ratio.
        int i = this.adapter.adapter.screenWidth / 2 - 20;
        ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
        layoutParams.width = i;
        // Example: a screenWidth of 1080 gives a width of 520, and a 400 by 600 drawable has a
        // ratio of 0.667, so the height is 780.
        layoutParams.height = (int) (i / ((float) intrinsicWidth / intrinsicHeight));
        this.imageView.setLayoutParams(layoutParams);
        // Returning false lets Glide still put the drawable into the target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object obj, Target<Drawable> target, boolean isFirstResource) {
        // Only failures whose model is a String containing "thumbnail" are handled here; for all
        // others false is returned, so Glide's normal failure handling runs.
        if (!(obj instanceof String) || !((String) obj).contains("thumbnail")) {
            return false;
        }
        this.imageView.post(new androidx.emoji2.text.PostedRunnable(this, this.sportVenueItemResp, this.imageView, 13));
        // Returning true tells Glide the failure was handled, so the target's own failure handling
        // is skipped.
        return true;
    }
}
