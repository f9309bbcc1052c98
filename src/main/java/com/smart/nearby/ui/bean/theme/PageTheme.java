package com.smart.nearby.ui.bean.theme;

import java.io.Serializable;

/** A themed page as the server sends it: its Property holds the tab bar and the components. */
public class PageTheme implements Serializable {
    private Property property;

    public Property getProperty() {
        return property;
    }
}
