/*
 * Full-screen dialog that shows a WebLayout loading the URL passed in its arguments. onCreate
 * reads the URL under the key "URL" and sets the style. onStart applies the window animation.
 * onViewCreated finds the WebLayout, attaches a click listener to the root view and hands it the
 * URL. The URL must therefore be read in onCreate before onViewCreated runs.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.smart.nearby.widget.WebLayout;

import app.ui.listener.ActionClickListener;

public class WebDialogFragment extends DialogFragment {
    public static final int STYLE_NORMAL = 0;
    public WebLayout webLayout;
    public String url;

    @Override // androidx.fragment.app.DialogFragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, here paired with the FullScreenDialog theme.
        // setStyle takes effect only when called before the dialog is created.
        setStyle(0, R.style.FullScreenDialog);
        // Without arguments, url stays null, and that null is later passed to WebLayout.setUrl.
        if (getArguments() != null) {
            this.url = getArguments().getString("URL");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_post_comment, container, false);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can be null when the fragment is not shown as a dialog, so the animation step
        // is skipped then.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.webLayout = (WebLayout) view.findViewById(R.id.webContainer);
        ((FrameLayout) view.findViewById(R.id.rootView)).setOnClickListener(new ActionClickListener(15, this));
        this.webLayout.setUrl(this.url);
    }
}
