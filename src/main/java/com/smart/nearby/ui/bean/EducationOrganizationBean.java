/*
 * Holds one organisation's name, introduction text and picture URL, exposed only through getters.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;

/** An education organisation of the Organization component. */
public class EducationOrganizationBean implements Serializable {
    /**
     * There are no setters, so each getter returns the field exactly as stored, and it may be
     * null.
     */
    private String name;
    private String introduction;
    private String picUrl;

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
