package com.smart.nearby.widget;

import com.google.android.material.tabs.b_2;

import tabs.TabChangeListener;

public final class TabSelectListener implements TabChangeListener {
    @Override public void onTabUnselected() {}
    @Override public void onTabReselected() {}

    @Override public void onTabSelected(b_2 tab) { tab.getClass(); }
}
