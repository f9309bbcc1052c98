package com.smart.nearby.widget;

import android.content.Context;
import android.graphics.Color;

public final class DialogConfig {
    public final Context context;
    public String title;
    public String message;
    public final int titleColor;
    public final int buttonColor;
    public final boolean cancelable;
    public boolean canceledOnTouchOutside;
    public String positiveText;
    public String negativeText;
    public com.smart.nearby.widget.ActionListener listener;

    public DialogConfig(Context context) {
        titleColor = Color.parseColor("");
        buttonColor = Color.parseColor("");
        cancelable = true;
        canceledOnTouchOutside = true;
        this.context = context;
    }
}
