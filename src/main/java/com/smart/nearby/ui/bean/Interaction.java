package com.smart.nearby.ui.bean;

import java.io.Serializable;

/**
 * Counts of collects, likes and shares. Serializable like the other beans, since a serialized
 * UserInfo carries it; its fields are public.
 */
public class Interaction implements Serializable {
    public int collectCount;
    public int likeCount;
    public int shareCount;

    public int getCollectCount() {
        return collectCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setCollectCount(int cc) {
        collectCount = cc;
    }

    public void setLikeCount(int lc) {
        likeCount = lc;
    }

    public void setShareCount(int sc) {
        shareCount = sc;
    }
}
