/*
 * Describes one module with a title, a description and an open flag. The only constructor takes
 * all three, so instances always start with them, though setters can replace each later.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;

public class PermissionModule implements Serializable {

    /**
     * 模块名
     */
    private String title;

    /**
     * 模块描述
     */
    private String desc;

    /**
     * 是否开通
     */
    private boolean isOpen ;

    public PermissionModule(String title, String desc, boolean isOpen){
        this.title = title;
        this.desc = desc;
        this.isOpen = isOpen;
    }

    /**
     * Final, so subclasses cannot change how the open flag is reported.
     */
    public final boolean isOpen() {
        return isOpen;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
