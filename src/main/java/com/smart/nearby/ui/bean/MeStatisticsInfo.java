package com.smart.nearby.ui.bean;

import java.io.Serializable;

/** One tile of the profile statistics: a title, the value shown, the page it opens (may be empty) and its icon. */
public class MeStatisticsInfo implements Serializable {
    private String title;
    private String value;
    private String url;
    private int resId;

    public MeStatisticsInfo(String title, String value, String url) {
        this.title = title;
        this.value = value;
        this.url = url;
    }

    public MeStatisticsInfo(String title, String value, String url, int resId) {
        this(title, value, url);
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }

    public int getResId() {
        return resId;
    }
}
