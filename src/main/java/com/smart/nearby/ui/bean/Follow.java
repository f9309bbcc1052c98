/*
 * Serializable pair of int counts, fans and follow, each reading 0 until it is set.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;

public class Follow implements Serializable {
    private int fans;
    private int follow;

    public int getFans() {
        return this.fans;
    }

    public int getFollow() {
        return this.follow;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }
}
