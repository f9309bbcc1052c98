package com.smart.nearby.ui.bean;

import java.io.Serializable;

/** The user's message counts: how many messages are unread. */
public class MessageStatisticsBean implements Serializable {
    private int unread;

    public int getUnread() {
        return unread;
    }
}
