package com.smart.nearby.ui.bean;

import java.io.Serializable;

/** A notice of the community or the house, with whether the user has read it. */
public class NoticeBean implements Serializable {
    private String id;
    private String title;
    private boolean unread;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isUnread() {
        return unread;
    }
}
