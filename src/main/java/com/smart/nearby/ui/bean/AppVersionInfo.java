package com.smart.nearby.ui.bean;

import java.io.Serializable;

/** The latest app release: its name and its version number as digits (e.g. "20260701"). */
public class AppVersionInfo implements Serializable {
    private String name;
    private String version;

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
