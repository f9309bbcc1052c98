/*
 * Closes a PhotoPreviewFragment when a view is clicked. PhotoPreviewFragment uses kind 0 for its
 * close button and kind 1 for the photo itself, and both kinds call dismiss().
 */
package com.smart.nearby.ui.fragment;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The dialog fragment that either kind dismisses.
     */
    public final PhotoPreviewFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PhotoPreviewFragment photoPreviewFragment = this.fragment;
                int i = PhotoPreviewFragment.DEFAULT_TYPE;
                photoPreviewFragment.dismiss();
                return;
            }
            default: {
                PhotoPreviewFragment photoPreviewFragment2 = this.fragment;
                int i2 = PhotoPreviewFragment.DEFAULT_TYPE;
                photoPreviewFragment2.dismiss();
                return;
            }
        }
    }

    public DismissClickListener(PhotoPreviewFragment photoPreviewFragment, int i) {
        this.kind = i;
        this.fragment = photoPreviewFragment;
    }
}
