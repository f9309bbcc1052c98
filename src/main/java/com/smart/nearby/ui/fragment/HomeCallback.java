package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.Category;
import com.smart.nearby.ui.bean.MessageStatisticsBean;
import com.smart.nearby.ui.bean.PageBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home page callbacks: kind 0 loads the categories, 1 a page of the list, any other the unread message count.
 */
public final class HomeCallback implements Callback {
    /**
     * Selects the handler: 0 categories, 1 list page, any other unread count.
     */
    public final int kind;
    public final HomeFragment fragment;

    @Override
    public final void onFailure(Call call, Throwable th) {
        HomeFragment homeFragment = this.fragment;
        switch (this.kind) {
            case 0:
                homeFragment.showToast(R.string.request_failed);
                return;
            case 1:
                // Whether q(false) or p(false) reports the failure depends on whether page 1 or a
                // later page was requested.
                if (homeFragment.page == 1) {
                    homeFragment.binding.screenListDailyRefreshLayout.finishRefresh(false);
                } else {
                    homeFragment.page--;
                    homeFragment.binding.screenListDailyRefreshLayout.finishLoadMore(false);
                }
                homeFragment.showToast(R.string.request_failed);
                return;
            default:
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        HomeFragment homeFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                // dataList is replaced only when the body exists and the code is 0; if data is
                // then null, dataList stays null and no tabs are built.
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0
                        && (homeFragment.dataList = (List) ((BaseBean) response.body()).getData()) != null) {
                    Category category = new Category();
                    category.setName("\u63a8\u8350");
                    category.setId("");
                    // The extra category goes in at index 0, so every tab index still equals its
                    // dataList index.
                    homeFragment.dataList.add(0, category);
                    homeFragment.binding.tabLayout.setTabRippleColor(null);
                    // The listener is registered before any tab is added, so it also sees events
                    // raised while the tabs are being added.
                    homeFragment.binding.tabLayout.addOnTabSelectedListener(new CategoryTabListener(this, 0));
                    for (int i = 0; i < homeFragment.dataList.size(); i++) {
                        category = (Category) homeFragment.dataList.get(i);
                        TabLayout tabLayout = homeFragment.binding.tabLayout;
                        TabLayout.Tab tab = tabLayout.newTab();
                        tab.setText(category.getName());
                        tabLayout.addTab(tab, tabLayout.getTabCount(), tabLayout.getTabCount() == 0);
                    }
                }
                return;
            }
            case 1: {
                if (!(homeFragment.binding == null || homeFragment.binding.screenListDailyRefreshLayout == null)) {
                    homeFragment.binding.screenListDailyRefreshLayout.finishRefresh(true);
                    homeFragment.binding.screenListDailyRefreshLayout.finishLoadMore(true);
                }
                // A missing body, a non-zero code or missing data puts itemList into the adapter
                // instead of a page.
                if (response.body() == null || ((BaseBean) response.body()).getCode() != 0 || ((BaseBean) response.body()).getData() == null || homeFragment.adapter == null) {
                    homeFragment.adapter.items = homeFragment.itemList;
                    homeFragment.adapter.notifyDataSetChanged();
                    return;
                }
                PageBean pageBean = (PageBean) ((BaseBean) response.body()).getData();
                List list = pageBean.getList();
                // offset holds the server's total, not a position.
                homeFragment.offset = pageBean.getTotal();
                // Later pages are appended; page 1 replaces the list and scrolls to the top only
                // when it has items.
                if (homeFragment.page != 1) {
                    homeFragment.adapter.addItems(list);
                } else {
                    homeFragment.adapter.items = list;
                    homeFragment.adapter.notifyDataSetChanged();
                    if (list.size() > 0) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = homeFragment.layoutManager;
                        if (staggeredGridLayoutManager != null) {
                            staggeredGridLayoutManager.scrollToPosition(0);
                        }
                    }
                }
                return;
            }
            default: {
                if (homeFragment.binding == null) {
                    return;
                }
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    if (((BaseBean) response.body()).getData() != null) {
                        int messageCount = ((MessageStatisticsBean) ((BaseBean) response.body()).getData()).getUnread();
                        // Zero or less hides the badge; 1 to 99 show the number, e.g. 42 gives
                        // "42", and 100 or more show "99+".
                        if (messageCount > 0) {
                            homeFragment.binding.footerText.setVisibility(View.VISIBLE);
                            String str = "99+";
                            if (messageCount < 100) {
                                str = "" + messageCount;
                            }
                            homeFragment.binding.footerText.setText(str);
                        } else {
                            homeFragment.binding.footerText.setVisibility(View.GONE);
                        }
                    }
                    return;
                }
                return;
            }
        }
    }

    public HomeCallback(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }
}
