/*
 * Applies the page theme returned by a Retrofit call to the bottom tab bar. A body with code 0
 * that carries a PageTheme has its tab-bar items split into two groups. Items without text supply
 * the image URLs for the activity's image view. Labelled items fill the four bottom tabs in a
 * fixed slot order, and three of them also store a parsed Property page on the activity. Each page
 * that fails to parse is printed and skipped, so one bad page doesn't stop the remaining tabs. A
 * failed call shows its error as a toast.
 */
package com.smart.nearby.ui;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.theme.PageTheme;
import com.smart.nearby.ui.bean.theme.Property;
import com.smart.nearby.ui.bean.theme.Property.TabBarItem;
import com.smart.nearby.ui.fragment.HomeFragment;
import com.smart.nearby.widget.BottomTab;

import java.util.ArrayList;
import java.util.List;

import app.json.GsonProvider;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>描述：加载页面主题，并按返回的底部栏配置设置各个标签</p>
 */
public final class MainThemeCallback implements Callback {
    /**
     * The activity whose binding, tab views and theme fields each reply is written into.
     */
    public final NewMainActivity activity;
    public final boolean resetOnFailure;

    public MainThemeCallback(NewMainActivity activity) {
        this.activity = activity;
        this.resetOnFailure = false;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // A null binding means the screen's views are gone, so the reply is dropped before any
        // field or view is touched, including the final tab switch.
        if (activity.binding == null) {
            return;
        }
        // The raw Callback leaves body() untyped, so it is cast to BaseBean here. Only code 0 with
        // a non-null PageTheme and a complete property/tabBar/items chain applies the theme; any
        // other reply goes straight to the tab switch.
        if (response.body() != null && ((BaseBean<?>) response.body()).getCode() == 0) {
            PageTheme item = (PageTheme) ((BaseBean<?>) response.body()).getData();
            if (item != null) {
                if (item.getProperty() != null && item.getProperty().getTabBar() != null && item.getProperty().getTabBar().getItems() != null) {
                    List<TabBarItem> itemList = item.getProperty().getTabBar().getItems();
                    List<TabBarItem> newItems = new ArrayList<>();
                    // One pass splits items in order, e.g. [A, B(no text), C, D, E, F] gives
                    // newItems [A, C, D, E, F]. If several items lack text, each one overwrites
                    // both URL fields and starts another image load, so the last one wins.
                    for (TabBarItem item1 : itemList) {
                        if (TextUtils.isEmpty(item1.getText())) {
                            // 没有文字的标签项不作为普通标签，只加载它的图标
                            try {
                                Property property = GsonProvider.getGson().fromJson(item1.getPage(), Property.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The active icon URL goes to lotImageUrl and the plain icon URL to
                            // backgroundImageUrl; only the plain one is loaded into imageView
                            // here.
                            activity.lotImageUrl = item1.getActiveIconUrl();
                            activity.backgroundImageUrl = item1.getIconUrl();
                            Glide.with(activity.currentActivity).load(activity.backgroundImageUrl)
                                    .into(activity.binding.imageView);
                        } else {
                            newItems.add(item1);
                        }
                    }
                    // A slot is picked by position among labelled items, not by view order. Index
                    // 0 fills secondItem and homeProperty, 1 fills fourthItem and lifeProperty, 2
                    // fills firstItem with no stored page, and 3 fills thirdItem and meProperty.
                    // Items past the fourth are ignored, so in the example above A, C, D and E
                    // fill slots 0 to 3 and F is dropped.
                    for (int i = 0; i < newItems.size(); i++) {
                        TabBarItem obj = newItems.get(i);
                        if (i == 0) {
                            // If fromJson throws, the assignment is skipped, so homeProperty keeps
                            // its earlier value; the tab icon is still set. lifeProperty and
                            // meProperty below follow the same pattern.
                            try {
                                activity.homeProperty = GsonProvider.getGson().fromJson(obj.getPage(), Property.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            NewMainActivity.setTabIcon(activity, (BottomTab) activity.binding.secondItem, obj);
                        } else if (i == 1) {
                            try {
                                activity.lifeProperty = GsonProvider.getGson().fromJson(obj.getPage(), Property.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            NewMainActivity.setTabIcon(activity, (BottomTab) activity.binding.fourthItem, obj);
                        } else if (i == 2) {
                            NewMainActivity.setTabIcon(activity, (BottomTab) activity.binding.firstItem, obj);
                        } else if (i == 3) {
                            try {
                                activity.meProperty = GsonProvider.getGson().fromJson(obj.getPage(), Property.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            NewMainActivity.setTabIcon(activity, (BottomTab) activity.binding.thirdItem, obj);
                        }
                    }
                }
            }
        }
        // This runs after every response to an open screen, whatever its code or data, so the home
        // tab always ends up selected.
        activity.switchTab((BottomTab) activity.binding.secondItem);
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // The throwable's message is shown as it is, and Throwable.getMessage may return null.
        activity.showToast(th.getMessage());
        if (resetOnFailure) {
            HomeFragment homeFragment = activity.homeFragment;
            if (homeFragment != null) {
                homeFragment.property = null;
            }
        }
    }
}
