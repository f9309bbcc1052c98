/*
 * Turns each Property.ComponentsProperty it receives into a menu grid and appends it to the home
 * screen's component container. It uses the shared ComponentViewFactory and the activity's current
 * context to build the grid. Both action branches run the same steps, so the action value never
 * changes the result.
 */
package com.smart.nearby.ui;

import android.view.View;

import com.smart.nearby.ui.bean.theme.Property;
import com.smart.nearby.widget.ComponentViewFactory;

import java.util.function.Consumer;

/**
 * Adds a three-column menu grid for each component property to the home container.
 */
public final class ComponentConsumer implements Consumer {
    public final int action;
    public final HomeActivity activity;

    public ComponentConsumer(HomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.action ;
        HomeActivity activity = this.activity;
        switch (i ) {
            case 0:
                Property.ComponentsProperty componentsProperty = (Property.ComponentsProperty) obj;
                int i2 = HomeActivity.DEFAULT_INDEX;
                activity.getClass();
                // setColumn(3) runs before createMenuGrid so the factory builds a three-column
                // grid. The property object itself is changed, so the caller's instance also holds
                // column 3 afterwards.
                componentsProperty.setColumn(3);
                View createMenuGrid = ComponentViewFactory.instance.createMenuGrid(activity.currentActivity, componentsProperty);
                // A null view from the factory is skipped, so a property that yields no grid adds
                // nothing to the container.
                if (createMenuGrid != null) {
                    activity.binding.componentContainer.addView(createMenuGrid);
                    return;
                }
                return;
            default:
                Property.ComponentsProperty componentsProperty2 = (Property.ComponentsProperty) obj;
                int i3 = HomeActivity.DEFAULT_INDEX;
                activity.getClass();
                componentsProperty2.setColumn(3);
                View createMenuGrid2 = ComponentViewFactory.instance.createMenuGrid(activity.currentActivity, componentsProperty2);
                if (createMenuGrid2 != null) {
                    activity.binding.componentContainer.addView(createMenuGrid2);
                    return;
                }
                return;
        }
    }
}
