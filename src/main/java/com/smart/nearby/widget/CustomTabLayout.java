package com.smart.nearby.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.b_2;

/**
 * TabLayout that shows the selected tab's text in bold.
 */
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
    public final void b(b_2 tab, int position, boolean updateIndicator) {
        super.b(tab, position, updateIndicator);
        // Bold is applied only when updateIndicator is true.
        if (updateIndicator) {
            setSelectedTabBold(tab);
        }

    }

    @Override
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        super.setScrollPosition(position, positionOffset, updateSelectedText);
        // The tab at position may not exist, so it is checked before use.
        if (updateSelectedText) {
            b_2 tab = this.i(position);
            if (tab != null) {
                this.setSelectedTabBold(tab);
            }
        }

    }

    /**
     * Assumes the first child holds the tab views in order, indexed by tab.d. Only TextView
     * children change, and nothing in this class sets them back to normal.
     */
    public void setSelectedTabBold(b_2 tab) {
        ViewGroup tabLayout = (ViewGroup) this.getChildAt(0);
        ViewGroup tabView = (ViewGroup) tabLayout.getChildAt(tab.d);
        for (int i = 0; i < tabView.getChildCount(); i++) {
            View child = tabView.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                textView.setTypeface(null, Typeface.BOLD);
            }
        }
    }
}
