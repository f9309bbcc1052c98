/*
 * Serializable holder for one device entry: address, open flag, local icon, name and value, with
 * plain accessors.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;

public class LotDevice implements Serializable {
    private String address;
    /**
     * isOpen can be written through setOpen but has no getter, so other classes cannot read it
     * through this class.
     */
    private boolean isOpen;

    /**
     * localIcon reads 0 when it is never set.
     */
    private int localIcon;

    private String name;
    private String value;

    public String getAddress() {
        return this.address;
    }

    public int getLocalIcon() {
        return this.localIcon;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLocalIcon(int localIcon) {
        this.localIcon = localIcon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
