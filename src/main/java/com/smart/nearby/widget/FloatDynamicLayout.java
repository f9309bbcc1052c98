/*
 * Builds views for a list of page components and places them in two containers, each in list
 * order. Components whose id is in ComponentViewFactory.skipComponentIds go to the bottom
 * container, and all others go to the main container. Views come from ComponentViewFactory, and a
 * component that yields no view is left out. When the context is an Activity with a navigation
 * bar, the bottom container is raised above the bar.
 */
package com.smart.nearby.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.smart.nearby.R;
import com.smart.nearby.ui.bean.theme.Property;

import java.util.ArrayList;
import java.util.List;

import app.util2.NavigationBarUtils;
import app.util2.ViewUtils;

public class FloatDynamicLayout extends LinearLayout {
    public LinearLayoutCompat mainContainer;
    public LinearLayoutCompat bottomContainer;
    public final ArrayList<Property.Components> otherComponents = new ArrayList<>();
    public final ArrayList<Property.Components> fixedComponents = new ArrayList<>();

    public FloatDynamicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.float_layout, this, true);
        FrameLayout topContainer = rootView.findViewById(R.id.layout_top);
        mainContainer = rootView.findViewById(R.id.layout_main);
        bottomContainer = rootView.findViewById(R.id.layout_bottom);

        // Only a context that is itself an Activity is checked; any other context skips the
        // margin.
        if (context instanceof Activity) {
            Activity activity = (Activity) getContext();

            if (ViewUtils.hasNavigationBar(activity)) {
                int navigationBarHeight = NavigationBarUtils.getNavigationBarHeight(activity);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bottomContainer.getLayoutParams();
                // The layout params are changed in place before the first layout pass, so they
                // apply without a setLayoutParams call. A bar height of 48 gives a bottom margin
                // of 58.
                layoutParams.bottomMargin = 10 + navigationBarHeight;
            }
        }
    }

    public void setData(List<Property.Components> components, boolean showEntranceAnim) {
        // A null list returns early and leaves the current views in place.
        if (components == null) {
            return;
        }

        // Both lists are rebuilt on each call, so repeated calls do not accumulate components.
        fixedComponents.clear();
        otherComponents.clear();

        for (Property.Components component : components) {
            if (ComponentViewFactory.skipComponentIds.contains(component.getId())) {
                fixedComponents.add(component);
            } else {
                otherComponents.add(component);
            }
        }

        if (mainContainer != null) {
            // Old views are removed before new ones are added, so each call replaces the content.
            mainContainer.removeAllViews();
            for (int i = 0; i < otherComponents.size(); i++) {
                Property.Components component = otherComponents.get(i);
                View view = ComponentViewFactory.instance.createComponentView(getContext(), component);
                if (view != null) {
                    mainContainer.addView(view);
                }
            }
        }
        if (bottomContainer != null) {
            bottomContainer.removeAllViews();
            for (int i = 0; i < fixedComponents.size(); i++) {
                Property.Components component = fixedComponents.get(i);
                View view = ComponentViewFactory.instance.createComponentView(getContext(), component);
                if (view != null) {
                    bottomContainer.addView(view);
                }
            }
        }
    }

    public void setRootViewPadding(int left, int top, int right,int bottom) {
        // Padding is applied to the main container only, not the bottom one.
        mainContainer.setPadding(left, top, right, bottom);
    }

    public FloatDynamicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
