/*
 * Tab click listener for NewMainActivity in which every type, 0 to 3 and the default, passes the
 * clicked view to switchTab. The type therefore does not change behaviour, and only the clicked
 * view is passed on.
 */
package com.smart.nearby.ui;

import android.view.View;

/**
 * Tab click listeners for NewMainActivity.
 */
public final class NewMainClickListener
        implements View.OnClickListener {

    public final int type;
    public final NewMainActivity activity;

    public NewMainClickListener(NewMainActivity instance, int n) {
        this.type = n;
        this.activity = instance;
    }

    @Override
    public final void onClick(View view) {
        NewMainActivity newMainActivity = this.activity;
        switch (this.type) {
            case 0: {
                int n = NewMainActivity.NO_FLAG;
                // The view is forwarded unchanged, and every tab makes the same call.
                newMainActivity.switchTab(view);
                return;
            }
            case 1: {
                int n = NewMainActivity.NO_FLAG;
                newMainActivity.switchTab(view);
                return;
            }
            case 2: {
                int n = NewMainActivity.NO_FLAG;
                newMainActivity.switchTab(view);
                return;
            }
            case 3: {
                int n = NewMainActivity.NO_FLAG;
                newMainActivity.switchTab(view);
                return;
            }
            default: {
                int n = NewMainActivity.NO_FLAG;
                newMainActivity.switchTab(view);
            }
        }
    }
}
