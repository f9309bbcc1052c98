package com.smart.nearby.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.load.DataSource;

/**
 * Both outcomes hide the progress bar; a failure also shows a short toast and returns false.
 */
public final class ImageLoadListener implements j3.f_2 {
    public final PhotoPreviewFragment fragment;

    @Override
    public final boolean a(Object obj) {
        PhotoPreviewFragment fragment = this.fragment;
        fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.requireContext(), "图片加载失败", Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public final void b(Object obj, Object model, k3.h_2 target, DataSource dataSource, boolean z) {
        fragment.progressBar.setVisibility(View.GONE);
    }

    public ImageLoadListener(PhotoPreviewFragment photoPreviewFragment) {
        this.fragment = photoPreviewFragment;
    }
}
