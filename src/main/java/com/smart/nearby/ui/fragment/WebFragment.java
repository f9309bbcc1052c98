/*
 * Hosts a WebLayout that loads the page named by the URL argument, with auth parameters added by
 * WebUtils. onCreateView requires the webContainer view and throws with its resource name when
 * that view is missing, and the binding is kept until onDestroyView clears it.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.smart.nearby.widget.WebLayout;

import app.base.BaseFragment;
import app.util2.WebUtils;
import app.view.ViewFinder;

public class WebFragment extends BaseFragment {
    public androidx.appcompat.app.BindingOrDialPicker binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        FrameLayout layout = (FrameLayout) view;
        WebLayout webLayout = (WebLayout) ViewFinder.findChildViewById(R.id.webContainer, view);
        if (webLayout == null) {
            String resourceName = view.getResources().getResourceName(R.id.webContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new androidx.appcompat.app.BindingOrDialPicker(layout, layout, webLayout, 16, 0);
        // getArguments() must be non-null here, so the fragment has to be created with a bundle
        // that holds URL.
        String url = getArguments().getString("URL");
        ((WebLayout) binding.d).setUrl(WebUtils.appendAuthParams(url));
        return layout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops the reference to the view hierarchy after the view is
        // destroyed.
        binding = null;
    }
}
