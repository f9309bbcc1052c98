/*
 * Inflates the life layout, requires a container, a search field and a tab layout, and wraps them
 * together with the root in a ScreenBinding; if any of them is missing, it throws a
 * NullPointerException that names it. When arguments are present, the serialized Property is
 * passed to SearchServiceActivity.saveServices. It then attaches an ActionClickListener with code
 * 12 and enqueues a request for categories of type "venue", whose response goes to PageCallback
 * with code 6.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.ScreenBinding;

import app.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.smart.nearby.ui.bean.theme.Property;
import app.ui.listener.ActionClickListener;
import app.network.ApiClient;
import app.view.ViewFinder;

import java.util.HashMap;
import java.util.List;

public class LifeFragment extends BaseFragment {
    public static final int DEFAULT_VALUE;

    /** The binding. */
    public ScreenBinding binding;

    /** The data list. */
    public List dataList = null;

    /** The params. */
    public final HashMap paramMap = new HashMap<>();

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_life, group, false);
        // id of the child being looked up, reported if it is missing
        int id = R.id.container;
        FrameLayout layout = (FrameLayout) ViewFinder.findChildViewById(R.id.container, view);
        if (layout != null) {
            id = R.id.etSearch;
            AppCompatEditText search = (AppCompatEditText) ViewFinder.findChildViewById(R.id.etSearch, view);
            if (search != null) {
                // The inflated root is cast to LinearLayoutCompat, so the layout's top-level
                // element must be of that type or the cast fails.
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                id = R.id.tabLayout;
                TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(R.id.tabLayout, view);
                if (tabLayout != null) {
                    LinearLayoutCompat rootView = (binding = new ScreenBinding(root, layout, search, root,
                            tabLayout, 3)).root();
                    if (getArguments() != null) {
                        // getSerializable returns null when the "property" key is absent, and that
                        // null is passed to saveServices as it is.
                        Property property = (Property) getArguments().getSerializable("property");
                        com.smart.nearby.ui.SearchServiceActivity.saveServices(property);
                    }

                    ((AppCompatEditText) binding.d).setOnClickListener(new ActionClickListener(12, this));

                    ApiClient.getService().getCategoriesByType("venue").enqueue(new PageCallback(this, 6));
                    return rootView;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding here means that any code reading it between this call and the next
        // onCreateView sees null.
        binding = null;
    }
}
