/*
 * Serializable holder for a single ui_color string, whose underscore is kept in the getter and
 * setter names.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;

public class Config implements Serializable {
    private String ui_color;

    public String getUi_color() {
        return this.ui_color;
    }

    public void setUi_color(String ui_color) {
        this.ui_color = ui_color;
    }
}
