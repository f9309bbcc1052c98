package com.smart.nearby.ui.bean;

import java.io.Serializable;

/** A badge of the user's VIP detail: its icon image. */
public class BadgeBean implements Serializable {
    private String icon;

    public String getIcon() {
        return icon;
    }
}
