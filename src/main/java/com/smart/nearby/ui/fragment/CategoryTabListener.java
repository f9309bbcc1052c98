/*
 * Reacts to tab selection on three category pages. On the home page it stores the chosen category
 * as the keyword and requests page 1 of its items again. On the life and mall pages it swaps the
 * child fragment shown in R.id.container. Those pages keep their child fragments in paramMap,
 * keyed by category name, so each category's fragment is built once and later only hidden or
 * shown. For every kind, the tab position is used as an index into the page's dataList.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.network.ApiClient;

import com.google.android.material.tabs.TabLayout;
import com.smart.nearby.ui.bean.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import retrofit2.Callback;

/**
 * Tab listener for the category tabs: kind 0 is the home page, 1 the life page, any other the mall page.
 */
public final class CategoryTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * Selects the branch in both callbacks: 0 for home, 1 for life, and any other value for mall.
     */
    public final int kind;
    /**
     * Must be a HomeCallback when kind is 0 and a PageCallback otherwise, because the casts below
     * throw ClassCastException for any other type.
     */
    public final Callback owner;

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // Unselecting a tab changes no state, but for kinds other than 0 the owner is still cast,
        // so a wrong owner type fails here as well.
        switch (this.kind) {
            case 0:
                return;
            case 1: {
                LifeFragment lifeFragment = (LifeFragment) ((PageCallback) this.owner).owner;
                int i = LifeFragment.DEFAULT_VALUE;
                lifeFragment.getClass();
                return;
            }
            default: {
                MallFragment mallFragment = (MallFragment) ((PageCallback) this.owner).owner;
                int flag = MallFragment.DEFAULT_VALUE;
                mallFragment.getClass();
                return;
            }
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (this.kind) {
            case 0: {
                HomeFragment homeFragment = ((HomeCallback) this.owner).fragment;
                // tab.getPosition() indexes dataList directly, so tab order must match list order, including
                // the category HomeCallback inserts at index 0.
                homeFragment.keyword = ((Category) homeFragment.dataList.get(tab.getPosition())).getId();
                // The page goes back to 1 before the request, so the reply is read as a fresh
                // first page.
                homeFragment.page = 1;
                // Each request asks for 10 items of the chosen category, and HomeCallback kind 1
                // handles the reply.
                ApiClient.getService().listByCategory(homeFragment.page, 10, homeFragment.keyword).enqueue(new HomeCallback(homeFragment, 1));
                return;
            }
            case 1: {
                LifeFragment lifeFragment = (LifeFragment) ((PageCallback) this.owner).owner;
                int index = tab.getPosition();
                List dataList = lifeFragment.dataList;
                lifeFragment.getClass();
                Category item = (Category) dataList.get(index);
                FragmentManager fragmentManager = lifeFragment.getChildFragmentManager();
                fragmentManager.getClass();
                // One transaction first passes every cached child to hide, then the fragment
                // currently in the container, then selects the tab's fragment.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Every cached child is hidden, including the one about to be shown. Operations in
                // a transaction run in order, so the show or add further down still takes effect.
                HashMap paramMap = lifeFragment.paramMap;
                Iterator it = paramMap.values().iterator();
                while (it.hasNext()) {
                    transaction.hide((Fragment) it.next());
                }
                // The fragment in the container may not be one of the cached ones, so it is hidden
                // on its own.
                Fragment currentFragment = lifeFragment.getChildFragmentManager().findFragmentById(R.id.container);
                if (currentFragment != null) {
                    transaction.hide(currentFragment);
                }
                // The cache key is the category name, so two categories with the same name share
                // one child fragment, and only the first one's id reaches it.
                Fragment findFragment = (Fragment) paramMap.get(item.getName());
                if (findFragment == null) {
                    // A new VenueFragment gets the category id under "ID". When the category has
                    // children, they are copied into an ArrayList and stored under "DATA"; when
                    // children is null, "DATA" is left out.
                    String id = item.getId();
                    List<Category> children = item.getChildren();
                    Fragment requestFragment = new VenueFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", id);
                    if (children != null) {
                        bundle.putSerializable("DATA", new ArrayList(children));
                    }
                    requestFragment.setArguments(bundle);
                    paramMap.put(item.getName(), requestFragment);
                    transaction.add(R.id.container, requestFragment, (String) null);
                } else if (findFragment.isAdded()) {
                    transaction.show(findFragment);
                } else {
                    transaction.add(R.id.container, findFragment, (String) null);
                }
                // No back-stack entry is made, so the back key does not undo a tab switch.
                // commit() runs the transaction asynchronously.
                transaction.disallowAddToBackStack();
                transaction.commit();
                return;
            }
            default:
                MallFragment mallFragment = (MallFragment) ((PageCallback) this.owner).owner;
                int index = tab.getPosition();
                List dataList = mallFragment.dataList;
                mallFragment.getClass();
                Category item = (Category) dataList.get(index);
                FragmentManager fragmentManager = mallFragment.getChildFragmentManager();
                fragmentManager.getClass();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                HashMap paramMap = mallFragment.paramMap;
                Iterator it = paramMap.values().iterator();
                while (it.hasNext()) {
                    transaction.hide((Fragment) it.next());
                }
                Fragment currentFragment = mallFragment.getChildFragmentManager().findFragmentById(R.id.container);
                if (currentFragment != null) {
                    transaction.hide(currentFragment);
                }
                // The same name-keyed cache as the life page is used here, but a new child is a
                // GoodsWaterfallFragment that receives only the category id.
                Fragment findFragment = (Fragment) paramMap.get(item.getName());
                if (findFragment == null) {
                    String id = item.getId();
                    Fragment requestFragment = new GoodsWaterfallFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", id);
                    requestFragment.setArguments(bundle);
                    paramMap.put(item.getName(), requestFragment);
                    transaction.add(R.id.container, requestFragment, (String) null);
                } else if (findFragment.isAdded()) {
                    transaction.show(findFragment);
                } else {
                    transaction.add(R.id.container, findFragment, (String) null);
                }
                transaction.disallowAddToBackStack();
                transaction.commit();
                return;
        }
    }

    public CategoryTabListener(Callback callback, int i) {
        this.kind = i;
        this.owner = callback;
    }
}
