/*
 * A row of two login buttons inflated from a layout. XML attributes choose which buttons show, and
 * each button gets a LoginOptionClickListener built with this view and its index, 0 or 1.
 * setLoginCall stores a callback in loginCallback, which stays null until it is set.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.smart.nearby.R;

/**
 * 第三方登录
 */
public class ThirdPartyLogin extends LinearLayout {

    public AppCompatTextView firstButton;
    public AppCompatTextView secondButton;


    public EmptyMarker loginCallback;

    public ThirdPartyLogin(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public ThirdPartyLogin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public final void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view, so the lookups below search its new
        // children.
        View root = inflater.inflate(R.layout.thirdparty_login_layout, this, true);

        // Initialize the layout references
        firstButton = root.findViewById(R.id.toWeixinLogin);
        secondButton = root.findViewById(R.id.toAlipayLogin);

        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.ThirdPartyLogin);
        // Index 1 controls the first button and index 0 the second; both are visible when the
        // attribute is absent.
        boolean showButton1 =
                typedArray.getBoolean(1, true);
        boolean showButton2 =
                typedArray.getBoolean(0, true);

        // Update layout visibility
        firstButton.setVisibility(showButton1 ? VISIBLE : GONE);
        secondButton.setVisibility(showButton2 ? VISIBLE : GONE);


        // Setup listeners
        firstButton.setOnClickListener(new LoginOptionClickListener(this, 0));
        secondButton.setOnClickListener(new LoginOptionClickListener(this, 1));

        // Recycled only after both flags are read, because reading a recycled TypedArray throws.
        typedArray.recycle();
    }


    public void setLoginCall(EmptyMarker loginCall) {
        this.loginCallback = loginCall;
    }
}
