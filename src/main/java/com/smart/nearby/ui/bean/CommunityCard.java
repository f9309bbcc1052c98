package com.smart.nearby.ui.bean;

import java.io.Serializable;

/** A business card of the CommunityCard component; coverUrls is a comma-separated list of images. */
public class CommunityCard implements Serializable {
    private String id;
    private String name;
    private String coverUrls;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrls() {
        return coverUrls;
    }
}
