/*
 * Turns a press on a strip of up to four services into a click on one of them, by dividing the
 * touch x by the width stored in the owner's offset.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.smart.nearby.ui.bean.ServiceModel;

import java.util.List;

public final class ServiceTouchListener implements View.OnTouchListener {
    public final Context context;
    public final List services;
    public final ComponentViewFactory owner;
    public ServiceTouchListener(ComponentViewFactory owner, List services, Context context) { this.owner = owner; this.services = services; this.context = context; }

    // Picks one of up to four services by the horizontal quarter that was touched.
    @Override public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            // Example with an offset of 400: x 80 gives 0.2 and picks the first service, and x 150
            // gives 0.375 and picks the second. Exactly 0.5 and 0.75 fall into the lower quarter.
            float width = x / owner.offset;
            if (width < 0.25 && services.size() > 0) {
                owner.handleServiceClick(context, (ServiceModel) services.get(0));
            } else if (x / owner.offset >= 0.25 && x / owner.offset <= 0.5 && services.size() > 1) {
                owner.handleServiceClick(context, (ServiceModel) services.get(1));
            } else if (x / owner.offset > 0.5 && x / owner.offset <= 0.75 && services.size() > 2) {
                owner.handleServiceClick(context, (ServiceModel) services.get(2));
            } else if (x / owner.offset > 0.75 && services.size() > 3) {
                owner.handleServiceClick(context, (ServiceModel) services.get(3));
            }
            // Every press is consumed, even when the list is too short for the touched quarter;
            // all other actions return false.
            return true;
        }
        return false;
    }
}
