/*
 * Holds one ImageAdapter entry: an image resource id and its title.
 */
package com.smart.nearby.ui.fragment;

public final class ImageItem {
    public final int imageRes;
    public final String title;

    public ImageItem(int imageRes, String title) {
        this.imageRes = imageRes;
        this.title = title;
    }
}
