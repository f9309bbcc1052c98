package com.smart.nearby.ui;

import com.smart.nearby.R;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CategoryAdapter;
import app.util2.ViewUtils;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        HomeActivity activity = this.activity;
        // 0 opens the end drawer directly, 1 shows the category popup, and 2 to 5 select tabs 0
        // to 3. Both 6 and 7 toggle sort mode, and 8 or any other value closes the drawer through
        // the activity.
        switch (action) {
            case 0:
                // Open the end-side drawer (gravity END). A missing end drawer is treated as a
                // layout error: openDrawer throws instead of ignoring it.
                activity.binding.drawerLayout.openDrawer(8388613);
                return;
            case 1:
                // Create the category popup on first use, then show it below the category bar
                if (activity.popupWindow == null) {
                    View popupContent = LayoutInflater.from(activity.currentActivity).inflate(R.layout.all_categories_pop, null);

                    RecyclerView recyclerView = popupContent.findViewById(R.id.menu_recycler_view);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity.currentActivity));
                    // HomeCallbacks receives the chosen category. It dismisses this popup, stores
                    // the id and calls n on the refresh layout.
                    recyclerView.setAdapter(new CategoryAdapter(activity.bannerList, new HomeCallbacks(activity)));

                    popupContent.setOnClickListener(new DismissPopupTask(activity, 0));

                    // A width of -1 means MATCH_PARENT. The wrap-content height is only temporary
                    // and is replaced below.
                    activity.popupWindow = new PopupWindow(popupContent, -1, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                    activity.popupWindow.setBackgroundDrawable(new ColorDrawable(activity.getColor(R.color.translucent)));
                    activity.popupWindow.setOutsideTouchable(false);
                    activity.popupWindow.setFocusable(true);
                    activity.popupWindow.setAnimationStyle(R.style.PopupFadeAnimation);

                    // The height comes from the space below the category bar, not from the list
                    // length, and update applies it.
                    int bottomSpace = ViewUtils.getBottomSpace(activity.binding.layoutActivityTab);
                    activity.popupWindow.setHeight(bottomSpace);
                    activity.popupWindow.update();
                }
                // Later clicks reuse the same instance, so the height measured at first creation
                // is kept. The list is bound again once other categories have loaded, so they are
                // shown and the highlighted row stays until then.
                RecyclerView categoryList = activity.popupWindow.getContentView().findViewById(R.id.menu_recycler_view);
                if (((CategoryAdapter) categoryList.getAdapter()).categories != activity.bannerList) {
                    categoryList.setAdapter(new CategoryAdapter(activity.bannerList, new HomeCallbacks(activity)));
                }
                activity.popupWindow.showAsDropDown(activity.binding.layoutActivityTab);
                return;
            case 2:
                int i = HomeActivity.DEFAULT_INDEX;
                activity.selectTab(0);
                return;
            case 3:
                int i2 = HomeActivity.DEFAULT_INDEX;
                activity.selectTab(1);
                return;
            case 4:
                int i3 = HomeActivity.DEFAULT_INDEX;
                activity.selectTab(2);
                return;
            case 5:
                int i4 = HomeActivity.DEFAULT_INDEX;
                activity.selectTab(3);
                return;
            case 6:
                int i5 = HomeActivity.DEFAULT_INDEX;
                activity.toggleSortMode();
                return;
            case 7:
                int i6 = HomeActivity.DEFAULT_INDEX;
                activity.toggleSortMode();
                return;
            case 8:
                int i7 = HomeActivity.DEFAULT_INDEX;
                activity.closeEndDrawer();
                return;
            default:
                int i8 = HomeActivity.DEFAULT_INDEX;
                activity.closeEndDrawer();
                return;
        }
    }
}
