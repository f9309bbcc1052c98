/*
 * Serializable holder for one house service entry: its name and code, module code, icon, two
 * target strings and a visibility value, each behind a plain accessor.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;

public class HouseServiceBean implements Serializable {

    /**
     * h5Path and route are independent strings; nothing here chooses between them or requires
     * either one.
     */
    private String h5Path;
    private String icon;

    /**
     * isVisible is an int rather than a boolean and is read through getIsVisible. It reads 0 until
     * set, and callers decide which values count as visible.
     */
    private int isVisible;
    private String moduleCode;

    private String route;
    private String serviceCode;

    private String serviceName;

    public String getH5Path() {
        return this.h5Path;
    }

    public String getIcon() {
        return this.icon;
    }

    public int getIsVisible() {
        return this.isVisible;
    }

    public String getModuleCode() {
        return this.moduleCode;
    }

    public String getRoute() {
        return this.route;
    }

    public String getServiceCode() {
        return this.serviceCode;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public void setH5Path(String h5Path) {
        this.h5Path = h5Path;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
