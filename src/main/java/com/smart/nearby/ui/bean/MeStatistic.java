/*
 * Serializable trio of an int icon, a content string and a value string.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;

public class MeStatistic implements Serializable {
    private String content;
    private int iconRes;
    /**
     * value is text, so any number it holds arrives already formatted.
     */
    private String value;

    /**
     * The parameters come in the order icon, content, value, which differs from the field order.
     * Swapping the two strings still compiles, since both are String.
     */
    public MeStatistic(int iconRes, String content, String value) {
        this.iconRes = iconRes;
        this.content = content;
        this.value = value;
    }

    public String getContent() {
        return this.content;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public String getValue() {
        return this.value;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
