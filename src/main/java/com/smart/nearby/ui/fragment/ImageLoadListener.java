/*
 * Follows the Glide load in PhotoPreviewFragment and hides its progress bar when the load ends.
 */
package com.smart.nearby.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener {
    public final PhotoPreviewFragment fragment;

    @Override
    public final boolean onLoadFailed(GlideException obj, Object model, Target target, boolean isFirstResource) {
        PhotoPreviewFragment fragment = this.fragment;
        fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.requireContext(), "图片加载失败", Toast.LENGTH_SHORT).show();
        // Returning false lets Glide carry on with its default failure handling on the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean z) {
        fragment.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide place the loaded image into the PhotoView itself.
        return false;
    }

    public ImageLoadListener(PhotoPreviewFragment photoPreviewFragment) {
        this.fragment = photoPreviewFragment;
    }
}
