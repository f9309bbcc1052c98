/*
 * An empty-state panel with a title, a description and a reload link, configured from styled
 * attributes. init inflates the layout and reads colors, visibility flags and texts. It also wires
 * the reload link to a ClickHandler built with code 6, this view and the root.
 * setReloadClickListener stores a listener in a field.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.smart.nearby.R;

import app.ui.adapter.ClickHandler;

public class EmptyWrapper extends LinearLayout {
    public View.OnClickListener reloadClickListener;

    public EmptyWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.weiget_empty, this, true);
        AppCompatTextView title = root.findViewById(R.id.tv_title);
        AppCompatTextView desc = root.findViewById(R.id.tv_desc);
        AppCompatTextView reload = root.findViewById(R.id.tv_reload);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmptyWrapper);
        // When a color attribute is missing, the title falls back to app_666666 and the
        // description to app_999999.
        int titleColor = a.getColor(1, context.getColor(R.color.app_666666));
        int descColor = a.getColor(1, context.getColor(R.color.app_999999));
        // By default the description is shown and the reload link is hidden.
        boolean showDesc = a.getBoolean(3, true);
        boolean showReload = a.getBoolean(2, false);
        String titleStr = a.getString(0);
        String tipStr = a.getString(4);

        reload.setVisibility(showReload ? VISIBLE : GONE);
        reload.setOnClickListener(new ClickHandler( 6,this, root));
        title.setTextColor(titleColor);
        desc.setTextColor(descColor);
        desc.setVisibility(!showDesc ? GONE : VISIBLE);
        // Attribute text replaces the layout's text only when non-empty, so an unset attribute
        // keeps the layout default.
        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        }
        if (!TextUtils.isEmpty(tipStr)) {
            desc.setText(tipStr);
        }
        a.recycle();
    }

    public void setReloadClickListener(OnClickListener listener) {
        // The listener is only stored here; the reload link's own click listener was already set
        // in init.
        this.reloadClickListener = listener;
    }

    public EmptyWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
