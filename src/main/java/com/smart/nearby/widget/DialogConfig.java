/*
 * Holds the options used to build a MessageDialog: the text fields and the listener start null,
 * while both colours and both cancel flags get defaults in the constructor.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.graphics.Color;

public final class DialogConfig {
    public final Context context;
    public String title;
    public String message;
    /** MessageDialog's cancel button text colour. */
    public final int titleColor;
    /** MessageDialog's confirm button text colour. */
    public final int buttonColor;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public String positiveText;
    public String negativeText;
    public com.smart.nearby.widget.ActionListener listener;

    public DialogConfig(Context context) {
        titleColor = Color.parseColor("#AAAAAA");
        buttonColor = Color.parseColor("#007AFF");
        // The colours are final, so only the flags, texts and listener can change after
        // construction.
        cancelable = true;
        canceledOnTouchOutside = true;
        this.context = context;
    }
}
