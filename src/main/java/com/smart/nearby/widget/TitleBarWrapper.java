/*
 * Title bar that inflates a fixed layout and configures it once from XML attributes in initViews:
 * colours, title and right text, icon images, which icons show, and the default click handlers.
 * After that, the setters change single parts at runtime. Each setter ignores a null listener,
 * empty text or URL, or resource id 0, and leaves the current state. The divider is shown only
 * while both the back and close icons are visible, a rule kept by both initViews and
 * setBackVisibility.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.util2.ImageLoader;

import com.smart.nearby.R;
import com.smart.nearby.ui.MainNavClickListener;

public class TitleBarWrapper extends LinearLayout {

    public static final int DEFAULT_STYLE = 0;

    public AppCompatImageView backIcon, closeIcon, menuIcon, rightIcon, subRightIcon;
    public AppCompatTextView titleText, rightText;
    public View divider;

    public TitleBarWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public TitleBarWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public final void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_title_layout, this, true);

        backIcon = view.findViewById(R.id.ivBack);
        // closeIcon is bound to id ivHome and menuIcon to id ivClose; the click handlers below
        // follow the fields, not the ids.
        closeIcon = view.findViewById(R.id.ivHome);
        menuIcon = view.findViewById(R.id.ivClose);
        rightIcon = view.findViewById(R.id.ivRight);
        titleText = view.findViewById(R.id.tvTitle);
        rightText = view.findViewById(R.id.tvRight);
        subRightIcon = view.findViewById(R.id.ivSubRight);
        divider = view.findViewById(R.id.vLine);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarWrapper);

        // The background defaults to 0, which is fully transparent; the other colours fall back to
        // app colour resources.
        int backgroundColor = typedArray.getColor(1, 0);
        int titleTextColor = typedArray.getColor(13, context.getColor(R.color.base_text_black_3));
        int rightTextColor = typedArray.getColor(5, context.getColor(R.color.main_blue));
        int dividerColor = typedArray.getColor(10, context.getColor(R.color.main_gray));

        String titleTextContent = typedArray.getString(12);
        String rightTextContent = typedArray.getString(4);

        // Without these attributes the back and close icons show, the menu and sub-right icons are
        // hidden, and the back click handler is installed.
        boolean closeIconVisible = typedArray.getBoolean(8, true);
        boolean backIconVisible = typedArray.getBoolean(6, true);
        boolean menuIconVisible = typedArray.getBoolean(7, false);
        boolean subRightIconVisible = typedArray.getBoolean(9, false);
        boolean backClickDisabled = typedArray.getBoolean(2, false);


        int rightIconSrc = typedArray.getResourceId(3, 0);
        int backIconSrc = typedArray.getResourceId(0, 0);

        int subRightIconSrc = typedArray.getResourceId(11, 0);


        // Because of the attached inflate, view is this bar, so the colour fills the whole bar.
        view.setBackgroundColor(backgroundColor);
        titleText.setTextColor(titleTextColor);
        rightText.setTextColor(rightTextColor);
        divider.setBackgroundColor(dividerColor);

        // An empty or missing title keeps the text set in the layout.
        if (!TextUtils.isEmpty(titleTextContent)) {
            titleText.setText(titleTextContent);
        }

        // The right text shows only when it is non-empty.
        if (!TextUtils.isEmpty(rightTextContent)) {
            rightText.setText(rightTextContent);
            rightText.setVisibility(View.VISIBLE);
        } else {
            rightText.setVisibility(View.GONE);
        }

        // 1. 处理返回图标可见性
        backIcon.setVisibility(backIconVisible ? View.VISIBLE : View.GONE);

        menuIcon.setVisibility(menuIconVisible ? View.VISIBLE : View.GONE);

        subRightIcon.setVisibility(subRightIconVisible ? View.VISIBLE : View.GONE);

        // 2. 处理关闭图标可见性
        closeIcon.setVisibility(closeIconVisible ? View.VISIBLE : View.GONE);

        // For example, back shown and close hidden gives a hidden divider; only when both are
        // shown is the divider visible.
        divider.setVisibility(backIconVisible && closeIconVisible ? View.VISIBLE : View.GONE);

        if (backIconSrc != 0) {
            backIcon.setImageResource(backIconSrc);
        }


        // This branch sets the final sub-right visibility and replaces the flag applied above: an
        // image shows the icon, and no image hides it even when the flag was true.
        if (subRightIconSrc != 0) {
            subRightIcon.setImageResource(subRightIconSrc);
            subRightIcon.setVisibility(View.VISIBLE);
        } else {
            subRightIcon.setVisibility(View.GONE);
        }

        // The right icon likewise shows only when an image resource was given.
        if (rightIconSrc != 0) {
            rightIcon.setImageResource(rightIconSrc);
            rightIcon.setVisibility(View.VISIBLE);
        } else {
            rightIcon.setVisibility(View.GONE);
        }

        // When the disable flag is set, back has no click handler until setBackClick is called.
        if (!backClickDisabled)
            backIcon.setOnClickListener(new NavigationClickListener(context, 0));
        closeIcon.setOnClickListener(
                new MainNavClickListener(5));
        menuIcon.setOnClickListener(new NavigationClickListener(context, 1));
        typedArray.recycle();
    }


    /*
     * 设置返回图标的点击监听器。
     * */
    public void setBackClick(View.OnClickListener listener) {
        // A null listener is ignored, so the handler can be replaced but never cleared here; a
        // non-null one replaces the default back handler.
        if (null != listener)
            if (null != backIcon)
                backIcon.setOnClickListener(listener);
    }

    /*
     * 设置返回图标的可见性
     * */
    public void setBackVisibility(boolean visible) {
        if (null != backIcon) {
            backIcon.setVisibility(visible ? VISIBLE : GONE);
            // Recomputes the divider from the new back state and closeIcon's current visibility;
            // for example, true with close GONE keeps the divider hidden.
            divider.setVisibility(!visible || closeIcon.getVisibility() != VISIBLE ? GONE : VISIBLE);
        }
    }

    /*
     * 加载指定URL的网络图片到右侧图标。
     * */
    public void setRightIcon(String url) {
        // Only loads the image and leaves visibility alone, so an icon hidden in initViews for
        // lack of an XML source stays hidden until setRightIconVisibility(true). Failures are
        // printed, not thrown.
        try {
            if (!TextUtils.isEmpty(url)) {
                if (null != rightIcon) {
                    ImageLoader.getInstance().loadCachedImage(rightIcon, url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 设置点击事件
     * */
    public void setRightIconClick(View.OnClickListener onClickListener) {
        // A null listener is ignored, so any existing handler is kept.
        if (null != onClickListener)
            if (null != rightIcon)
                rightIcon.setOnClickListener(onClickListener);
    }

    public void setRightIconVisibility(boolean visible) {
        if (null != rightIcon)
            rightIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    /*
     * 设置右侧文本的点击监听器。
     * */
    public void setRightTextClick(View.OnClickListener listener) {
        if (null != listener)
            if (null != rightText)
                rightText.setOnClickListener(listener);
    }

    /*
     * 设置图标资源ID为指定资源
     * */
    public void setSubRightIcon(int resourceId) {
        try {
            // Visibility is not changed here, unlike the XML path in initViews, which shows the
            // icon when a source is given.
            if (resourceId != 0) {
                if (null != subRightIcon) {
                    subRightIcon.setImageResource(resourceId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 设置图标
     * */
    public void setSubRightIcon(String url) {
        try {
            // Empty URLs are ignored; as with the resource overload, a hidden icon must be shown
            // with setSubRightIconVisibility.
            if (!TextUtils.isEmpty(url)) {
                if (null != subRightIcon) {
                    ImageLoader.getInstance().loadCachedImage(subRightIcon, url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 设置点击事件
     * */
    public void setSubRightIconClick(View.OnClickListener onClickListener) {
        if (null != onClickListener)
            if (null != subRightIcon)
                subRightIcon.setOnClickListener(onClickListener);
    }


    /*
     * 设置图标的可见性
     * */
    public void setSubRightIconVisibility(boolean visible) {
        if (null != subRightIcon)
            subRightIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitleText(String text) {
        // Empty text is ignored, so the title cannot be cleared through this method.
        if (!TextUtils.isEmpty(text))
            if (null != titleText)
                titleText.setText(text);
    }

    public void setTitleText(int resourceId) {
        // Resource id 0 is ignored and leaves the current title in place.
        if (resourceId != 0)
            if (null != titleText)
                titleText.setText(resourceId);
    }
}
