package com.smart.nearby.ui.bean;

import java.io.Serializable;

/** An image or video of a post, activity, venue or benefit, with its pixel size. */
public class Cover implements Serializable {
    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
