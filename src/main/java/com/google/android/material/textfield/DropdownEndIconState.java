package com.google.android.material.textfield;

import android.view.View;
import android.widget.TextView;

/**
 * End-icon state of a Material dropdown text field (a library-internal delegate with no public
 * counterpart in material 1.4.0): h is the field's text view, d the end-icon view whose accessibility
 * importance follows touch exploration.
 */
public final class DropdownEndIconState {
    public final TextView h;
    public final View d;

    public DropdownEndIconState(TextView editText, View endIconView) {
        this.h = editText;
        this.d = endIconView;
    }
}
