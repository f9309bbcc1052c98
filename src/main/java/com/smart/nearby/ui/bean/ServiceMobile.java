package com.smart.nearby.ui.bean;

import java.io.Serializable;

/** A customer-service phone number of a "tel:" service link, with an optional name. */
public class ServiceMobile implements Serializable {
    private String mobile;
    private String name;

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }
}
