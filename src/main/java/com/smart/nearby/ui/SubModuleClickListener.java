/*
 * Switches tabs on the sub-module screen. Action 0 passes binding view c, action 1 view d, and any
 * other value view e to SubModuleActivity.selectTab. Each tab view gets its own instance with a
 * fixed action.
 */
package com.smart.nearby.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class SubModuleClickListener implements View.OnClickListener {
    public final int action;
    public final SubModuleActivity activity;

    public SubModuleClickListener(SubModuleActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SubModuleActivity activity = this.activity;

        switch (i) {
            case 0:
                // The bound view must be an AppCompatTextView, otherwise the cast throws
                // ClassCastException.
                activity.selectTab((AppCompatTextView) activity.binding.c);
                return;
            case 1:
                activity.selectTab((AppCompatTextView) activity.binding.d);
                return;
            default:
                activity.selectTab((AppCompatTextView) activity.binding.e);
                return;
        }
    }
}
