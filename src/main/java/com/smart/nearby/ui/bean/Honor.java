/*
 * Serializable holder for an honor record: two ids, a name and a theme color, all kept as strings.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;

public class Honor implements Serializable {
    /**
     * honorId and id are separate fields with separate accessors. honorThemeColor is plain text
     * with no format check.
     */
    private String honorId;
    private String honorName;
    private String honorThemeColor;
    private String id;

    public String getHonorId() {
        return this.honorId;
    }

    public String getHonorName() {
        return this.honorName;
    }

    public String getHonorThemeColor() {
        return this.honorThemeColor;
    }

    public String getId() {
        return this.id;
    }

    public void setHonorId(String honorId) {
        this.honorId = honorId;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public void setHonorThemeColor(String honorThemeColor) {
        this.honorThemeColor = honorThemeColor;
    }

    public void setId(String id) {
        this.id = id;
    }
}
