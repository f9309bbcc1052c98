/*
 * Attached to the category tabs after they load; unselect and reselect do nothing, and selection
 * only touches the tab.
 */
package com.smart.nearby.widget;

import com.google.android.material.tabs.TabLayout.Tab;

import tabs.TabChangeListener;

public final class TabSelectListener implements TabChangeListener {
    @Override public void onTabUnselected() {}
    @Override public void onTabReselected() {}

    @Override public void onTabSelected(Tab tab) { tab.getClass(); }
}
