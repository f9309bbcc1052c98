/*
 * Closes the popup window of one of three screens when a click reaches onSingleClick; the kind
 * given at construction picks which screen type the stored activity is cast to, and a popup that
 * is null is skipped.
 */
package com.smart.nearby.ui;

import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.widget.DebouncedClickListener;

public final class DismissPopupTask extends DebouncedClickListener {
    /**
     * 0 means HomeActivity, 1 means MainActivity and any other value YunGuActivity; the activity
     * passed in must be of the matching type or the cast throws ClassCastException.
     */
    public final int kind;
    public final BaseActivity activity;

    public DismissPopupTask(BaseActivity context, int kind) {
        this.kind = kind;
        activity = context;
    }

    @Override
    public void onSingleClick() {
        switch (kind) {
            case 0: {
                HomeActivity mainActivity = (HomeActivity) activity;
                if (mainActivity.popupWindow != null) {
                    mainActivity.popupWindow.dismiss();
                }
                break;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) activity;
                if (mainActivity.popupWindow != null) {
                    mainActivity.popupWindow.dismiss();
                }
                break;
            }
            default: {
                YunGuActivity mainActivity = (YunGuActivity) activity;
                if (mainActivity.popupWindow != null) {
                    mainActivity.popupWindow.dismiss();
                }
                break;
            }
        }
    }
}
