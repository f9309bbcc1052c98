/*
 * Hosts a web page as a fragment. The inflated root is a WebLayout, which is wrapped in a
 * WebBinding and pointed at a fixed address that first goes through WebUtils.appendAuthParams. The
 * binding is released in onDestroyView.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseFragment;
import app.ui.binding.WebBinding;
import com.smart.nearby.widget.WebLayout;
import app.util2.WebUtils;

public class PostFragment extends BaseFragment {

    public WebBinding binding;


    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post, container, false);
        // The explicit check fails with a named NullPointerException before the cast and the
        // binding are attempted.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        WebLayout webLayout = (WebLayout) view;
        binding = new WebBinding(webLayout, webLayout, 1);
        webLayout.setUrl(WebUtils.appendAuthParams("https://portal.example//appH5/index.html#/activity/postList?outerJumpTag=1"));
        // Returns the binding's content layout rather than the raw inflated view.
        return binding.getContentLayout();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


}
