/*
 * Inflates the mall layout, requires a container, a search field, two image views and a tab
 * layout, and wraps them in a BindingOrLocationHelper; if any of them is missing, it throws a
 * NullPointerException that names it. Two MallClickListeners with codes 0 and 1 are attached, text
 * changes go to MallSearchTextWatcher, and mall categories are requested into PageCallback with
 * code 7. handler is a main-looper Handler, and together with searchRunnable it is kept in fields.
 * onDestroyView removes any pending post of searchRunnable from handler, then clears both handler
 * and binding.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.BindingOrLocationHelper;

import app.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import app.network.ApiClient;
import app.startup.DispatchRunnable;
import app.view.ViewFinder;

import java.util.HashMap;
import java.util.List;

public class MallFragment extends BaseFragment {
    public static final int DEFAULT_VALUE;

    /** The binding. */
    public BindingOrLocationHelper binding;

    /** The search task. */
    public DispatchRunnable searchRunnable;

    /** The data list. */
    public List dataList = null;

    /** The handler. */
    public Handler handler = new Handler(Looper.getMainLooper());

    /** The params. */
    public final HashMap paramMap = new HashMap<>();

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_mall, group, false);
        // id of the child being looked up, reported if it is missing
        int id = R.id.container;
        FrameLayout layout = (FrameLayout) ViewFinder.findChildViewById(R.id.container, view);
        if (layout != null) {
            id = R.id.etSearch;
            AppCompatEditText search = (AppCompatEditText) ViewFinder.findChildViewById(R.id.etSearch, view);
            if (search != null) {
                id = R.id.ivClear;
                AppCompatImageView firstImage = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivClear, view);
                if (firstImage != null) {
                    id = R.id.ivShoppingCar;
                    AppCompatImageView secondImage = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivShoppingCar, view);
                    if (secondImage != null) {
                        id = R.id.tabLayout;
                        TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(R.id.tabLayout, view);
                        if (tabLayout != null) {
                            // The root passed in is the inflated view cast to LinearLayoutCompat,
                            // so the layout's top-level element must be of that type.
                            LinearLayoutCompat root = (binding = new BindingOrLocationHelper((LinearLayoutCompat) view,
                                    layout, search, firstImage, secondImage, tabLayout, 4)).root();
                            ((AppCompatImageView) binding.f).setOnClickListener(new MallClickListener(this, 0));

                            ((AppCompatImageView) binding.e).setOnClickListener(new MallClickListener(this, 1));

                            // handler becomes null only in onDestroyView, so a view re-created on
                            // the same fragment instance gets a new main-looper Handler here.
                            if (handler == null) {
                                handler = new Handler(Looper.getMainLooper());
                            }
                            // A new runnable is made for each view creation. The previous runnable
                            // was already removed from the handler in onDestroyView.
                            searchRunnable = new DispatchRunnable(5, this);
                            ((AppCompatEditText) binding.d).addTextChangedListener(new MallSearchTextWatcher(this));
                            ApiClient.getService().getMallCategories().enqueue(new PageCallback(this, 7));
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // removeCallbacks drops any pending post of searchRunnable, so it cannot run after the
        // binding below is cleared. The handler is then set to null and replaced in the next
        // onCreateView.
        if (handler != null && searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
            handler = null;
        }

        binding = null;
    }
}
