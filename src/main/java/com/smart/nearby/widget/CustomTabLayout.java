/*
 * A TabLayout that makes a tab's label bold in two cases. The first is when the tab is added with
 * the indicator update flag. The second is when the scroll position is set with selected-text
 * updates on. Bold is applied to the tab view's TextView children directly, after the superclass
 * has done its own work.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;

public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void addTab(Tab tab, int position, boolean updateIndicator) {
        // The superclass runs first so the tab view exists at tab.getPosition() before its text is
        // styled.
        super.addTab(tab, position, updateIndicator);
        if (updateIndicator) {
            setSelectedTabBold(tab);
        }

    }

    @Override
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        super.setScrollPosition(position, positionOffset, updateSelectedText);
        if (updateSelectedText) {
            // A position with no tab, such as one past the last index, yields null and is skipped.
            Tab tab = this.getTabAt(position);
            if (tab != null) {
                this.setSelectedTabBold(tab);
            }
        }

    }

    /**
     * Assumes the first child holds the tab views in order, indexed by tab.getPosition(). Only TextView
     * children change, and nothing in this class sets them back to normal.
     */
    public void setSelectedTabBold(Tab tab) {
        ViewGroup tabLayout = (ViewGroup) this.getChildAt(0);
        ViewGroup tabView = (ViewGroup) tabLayout.getChildAt(tab.getPosition());
        for (int i = 0; i < tabView.getChildCount(); i++) {
            View child = tabView.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                textView.setTypeface(null, Typeface.BOLD);
            }
        }
    }
}
