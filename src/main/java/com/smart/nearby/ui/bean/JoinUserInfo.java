/*
 * Serializable pair of a user's avatar string and int id; ActivityBean holds lists of these.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;

public class JoinUserInfo implements Serializable {
    private String userAvatar;
    private int userId;

    public String getUserAvatar() {
        return this.userAvatar;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
