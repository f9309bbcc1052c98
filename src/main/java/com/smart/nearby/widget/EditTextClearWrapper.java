/*
 * A RelativeLayout holding clear-button and edit-text fields. Each constructor posts a
 * WidgetRunnable built with 24, this view and the context, so that work runs after construction on
 * the view's message queue.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.WidgetRunnable;

public class EditTextClearWrapper extends RelativeLayout {
    public ImageView clearButton;
    public EditText editText;


    public EditTextClearWrapper(Context context) {
        super(context);
        post(new WidgetRunnable( 24,this, context));
    }

    public EditTextClearWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        post(new WidgetRunnable( 24,this, context));
    }

    public EditTextClearWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        post(new WidgetRunnable( 24,this, context));
    }

    public static final int DEFAULT_VALUE = 0;
    
}
