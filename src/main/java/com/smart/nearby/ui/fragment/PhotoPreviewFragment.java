/*
 * Full-screen dialog that previews one image, given as a url under the "URL" argument. onCreate
 * reads the url, onStart sets the window animation, and onViewCreated connects the close actions
 * and starts the Glide load. A progress bar stays visible until ImageLoadListener hides it when
 * the load succeeds or fails.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoPreviewFragment extends DialogFragment {
    public static final int DEFAULT_TYPE = 0;

    /**
     * Null when the argument is missing, in which case no load starts and the progress bar stays
     * visible.
     */
    public String url;
    public PhotoView photoView;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is DialogFragment.STYLE_NORMAL, and the theme makes the dialog full screen.
        setStyle(0, R.style.FullScreenDialog);
        if (getArguments() != null) {
            this.url = getArguments().getString("URL");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_image_preview, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The window animation is set here because the dialog and its window exist by onStart. It
        // is applied again on each start.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.photoView = view.findViewById(R.id.photo_view);
        this.progressBar = view.findViewById(R.id.progress_bar);
        ((AppCompatImageButton) view.findViewById(R.id.btn_close)).setOnClickListener(new DismissClickListener(this, 0));
        photoView.setOnClickListener(new DismissClickListener(this, 1));
        // The bar is shown before the load so that either ImageLoadListener callback can hide it.
        progressBar.setVisibility(View.VISIBLE);
        if (url != null) {
            // the load belongs to this fragment: closing the preview first cancels it (no late callback on a detached fragment)
            Glide.with(this).load(url).listener(new ImageLoadListener(this)).into(photoView);
        }
    }
}
