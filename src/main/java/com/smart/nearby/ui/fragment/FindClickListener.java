/*
 * Click listener bound to a FindFragment that calls its toggleSort on every click, whatever type
 * it was built with.
 */
package com.smart.nearby.ui.fragment;

import android.view.View;

public final class FindClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, but the 0 branch and the default both run toggleSort.
     */
    public final int type;
    public final FindFragment fragment;

    public FindClickListener(FindFragment findFragment, int type) {
        this.type = type;
        this.fragment = findFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.toggleSort();
                break;
            default:
                this.fragment.toggleSort();
                break;
        }
    }
}
