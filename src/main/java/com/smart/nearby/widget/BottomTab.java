/*
 * A bottom navigation tab with an icon and a label that switches between a normal and a selected
 * look. Styled attributes supply the title, the two icon resources, and the initial selected and
 * visible flags. updateSelected applies the text color and icon for the current state. It prefers
 * a remote icon URL loaded with Glide over the resource, and a hex color string over the default
 * color resource. The URL and color setters only store values, so they take effect at the next
 * updateSelected call.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.nearby.R;

public class BottomTab extends RelativeLayout {
    public ImageView iconView;
    public TextView nameView;
    public boolean selected = false;
    public boolean visible = true;
    public int defaultIconRes;
    public int selectedIconRes;
    public String activeIconUrl;
    public String iconUrl;
    public String selectedTextColor;
    public String textColor;

    public BottomTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public BottomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BottomTab(Context context) {
        super(context);
        init(context, null);
    }

    public final void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.weiget_bottom_tab_item, this, true);
        iconView = findViewById(R.id.iv_icon);
        nameView = findViewById(R.id.tv_name);
        ImageView checkIcon = new ImageView(context);
        if (attrs != null) {
            try {
                TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomTab);
                // Styleable indices are 0 normal icon, 1 title, 2 selected icon, 3 selected and 4
                // visible. A missing icon falls back to resource id 0.
                String title = a.getString(1);
                defaultIconRes = a.getResourceId(0, 0);
                selectedIconRes = a.getResourceId(2, 0);
                selected = a.getBoolean(3, false);
                visible = a.getBoolean(4, true);
                iconView.setImageResource(selected ? selectedIconRes : defaultIconRes);
                // The visible flag hides only the icon; the label stays shown.
                iconView.setVisibility(!visible ? View.GONE : View.VISIBLE);
                nameView.setText(title);
                // Runs in the constructor, before any setter could supply URLs or colors, so this
                // first pass uses the resource icons and default colors.
                updateSelected(selected);
                a.recycle();
            } catch (Exception e) {
                // A failure while reading attributes is logged, and the tab keeps whatever was
                // applied before the failure.
                e.printStackTrace();
            }
        }
    }

    public final void applyTextColor(TextView textView, String hexColor, int defaultColorRes) {
        // A null or empty hex falls back to the color resource. So does a string Color.parseColor
        // rejects, such as "#12345".
        if (!TextUtils.isEmpty(hexColor)) {
            try {
                textView.setTextColor(Color.parseColor(hexColor));
            } catch (Exception e) {
                e.printStackTrace();
                textView.setTextColor(getResources().getColor(defaultColorRes));
            }
        } else {
            textView.setTextColor(getResources().getColor(defaultColorRes));
        }
    }

    public View getIconView() {
        return iconView;
    }

    public final void updateSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            applyTextColor(nameView, selectedTextColor, R.color.app_ff0101);
            // Text size is 12 sp in both states; only the color and icon differ.
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // A non-empty activeIconUrl overrides selectedIconRes.
            if (TextUtils.isEmpty(activeIconUrl)) {
                iconView.setImageResource(selectedIconRes);
            } else {
                com.bumptech.glide.Glide.with(getContext())
                        .load(activeIconUrl)
                        .into(iconView);
            }
        } else {
            applyTextColor(nameView, textColor, R.color.app_2d2d2d);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            if (TextUtils.isEmpty(iconUrl)) {
                iconView.setImageResource(defaultIconRes);
            } else {
                com.bumptech.glide.Glide.with(getContext())
                        .load(iconUrl)
                        .into(iconView);
            }
        }
    }

    @Override
    public final boolean isSelected() {
        // Returns this tab's own flag, set by init or updateSelected, rather than the View's
        // selected state.
        return selected;
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setName(int id) {
        nameView.setText(id);
    }

    public void setDefaultIcon(int id) {
    }

    public void setDefaultSelectedIcon(int id) {
    }

    public void setIcon(int id) {
        iconView.setImageResource(id);
    }

    public void setActiveIconUrl(String url) {
        this.activeIconUrl = url;
    }

    public void setIconUrl(String url) {
        this.iconUrl = url;
    }

    public void setSelectedTextColor(String color) {
        this.selectedTextColor = color;
    }

    public void setTextColor(String color) {
        this.textColor = color;
    }

    public void setIcon(String selectedImage, String normalImage, String key) {
        // Stores the selected and normal icon URLs without redrawing; the label changes only for a
        // non-empty key.
        this.activeIconUrl = selectedImage;
        this.iconUrl = normalImage;

        if (nameView != null && !TextUtils.isEmpty(key)) {
            this.nameView.setText(key);
        }
    }
}
