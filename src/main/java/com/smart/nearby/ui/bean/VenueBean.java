/*
 * Describes one venue: address, counters, cover link, name, opening hours, tags, URL and a nested
 * Coordinate holding a map location string and a place name. Each field passes through its
 * accessors unchanged, so formats such as the map location or the tags string are whatever the
 * caller stored. Serializing a venue also writes its Coordinate, which is itself Serializable.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;

public class VenueBean implements Serializable {

    /**
     * 场馆地址
     */
    private String address;

    /**
     * 评论数
     */
    private int commentCount;

    /**
     * 场馆坐标
     */
    private Coordinate coordinate;

    /**
     * 封面链接
     */
    private String coverUrl;

    /**
     * 收藏数
     */
    private int favoriteCount;

    /**
     * 场馆ID
     */
    private String id;

    /**
     * 场馆名称
     */
    private String name;

    /**
     * 营业时间
     */
    private String openHours;

    /**
     * 分享数
     */
    private int shareCount;

    /**
     * 标签
     */
    private String tags;

    /**
     * 场馆URL
     */
    private String url;


    public String getAddress() {
        return address;
    }

    /**
     * Counts here are int, so they top out at 2,147,483,647, unlike the long counters in PostBean
     * and Statistic.
     */
    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Null until setCoordinate runs, so reading mapLocation or name through it needs a null check
     * first.
     */
    public Coordinate getCoordinate() {
        return coordinate;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOpenHours() {
        return openHours;
    }

    public int getShareCount() {
        return shareCount;
    }

    /**
     * tags is one String, not a list; any splitting into separate tags is left to the caller.
     */
    public String getTags() {
        return tags;
    }

    public String getUrl() {
        return url;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenHours(String openHours) {
        this.openHours = openHours;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A static nested class, so a Coordinate can be created and serialized on its own without a
     * VenueBean instance.
     */
    public static class Coordinate implements Serializable{
        /**
         * 地图坐标
         */
        private String mapLocation;

        /**
         * 地理位置名字
         */
        private String name;

        /**
         * Returns the location string as stored; this class does not parse it into numbers.
         */
        public String getMapLocation() {
            return mapLocation;
        }

        public String getName() {
            return name;
        }

        public void setMapLocation(String mapLocation) {
            this.mapLocation = mapLocation;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
