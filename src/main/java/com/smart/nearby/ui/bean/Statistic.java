/*
 * Groups four long counters that TopicBean carries as its statistics. Each starts at 0 and is set
 * and read back unchanged, with no increments or totals computed here.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;

public class Statistic implements Serializable {

    /**
     * 收藏数
     */
    private long favoriteCount;

    /**
     * 点赞数
     */
    private long likeCount;

    /**
     * 帖子数
     */
    private long postCount;

    /**
     * 浏览数
     */
    private long viewCount;

    /**
     * A long holds counts up to 9,223,372,036,854,775,807, far beyond the 2,147,483,647 limit of
     * the int counters in VenueBean.
     */
    public long getFavoriteCount() {
        return favoriteCount;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public long getPostCount() {
        return postCount;
    }

    public long getViewCount() {
        return viewCount;
    }

    public void setFavoriteCount(long favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public void setPostCount(long postCount) {
        this.postCount = postCount;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }
}
