/*
 * Models one post for display: counters, like and favorite flags, text, a cover, a media list,
 * topics and the author's UserInfo. Each accessor reads or writes its field directly, so nothing
 * keeps the flags and counters in step; a caller that toggles like must adjust likeCount itself.
 * Java serialization of a post also writes its cover, medias, topics and user. Each non-null
 * object reached there must be serializable, or writeObject throws NotSerializableException.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;
import java.util.List;

public class PostBean implements Serializable {

    /**
     * 评论数
     */
    private long commentCount;

    /**
     * 帖子内容
     */
    private String content;

    /**
     * 封面
     */
    private Cover cover;

    /**
     * 是否已收藏
     */
    private boolean favorite;

    /**
     * 收藏数
     */
    private long favoriteCount;

    /**
     * 帖子 ID
     */
    private String id;

    /**
     * 是否已点赞
     */
    private boolean like;

    /**
     * 点赞数
     */
    private long likeCount;

    /**
     * 帖子中的媒体信息，比如图片列表或者视频
     */
    private List<Cover> medias;

    /**
     * 分享数
     */
    private long shareCount;

    /**
     * 帖子标题
     */
    private String title;

    /**
     * 帖子所属话题ID
     */
    private String topicId;

    /**
     * 话题
     */
    private List<TopicBean> topics;

    /**
     * 帖子类型
     */
    private int type;

    /**
     * 用户基础信息
     */
    private UserInfo user;

    /**
     * Final, so this always reports the stored field; it is false until setFavorite is called.
     */
    public final boolean isFavorite() {
        return favorite;
    }

    public final boolean isLike() {
        return like;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public Cover getCover() {
        return cover;
    }

    public long getFavoriteCount() {
        return favoriteCount;
    }

    public String getId() {
        return id;
    }

    public long getLikeCount() {
        return likeCount;
    }

    /**
     * Returns the stored list itself, which is null if never set; changes made through it alter
     * this post's media.
     */
    public List<Cover> getMedias() {
        return medias;
    }

    public long getShareCount() {
        return shareCount;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicId() {
        return topicId;
    }

    public List<TopicBean> getTopics() {
        return topics;
    }

    /**
     * The type is a plain int with no range check; an unset post reports 0.
     */
    public int getType() {
        return type;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(Cover cover) {
        this.cover = cover;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setFavoriteCount(long favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up in
     * getMedias.
     */
    public void setMedias(List<Cover> medias) {
        this.medias = medias;
    }

    public void setShareCount(long shareCount) {
        this.shareCount = shareCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopics(List<TopicBean> topics) {
        this.topics = topics;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
