package com.smart.nearby.ui.bean;

/**
 * Counts of collects, likes and shares. Unlike the other beans it is not Serializable, and its
 * fields are public.
 */
public class Interaction {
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
