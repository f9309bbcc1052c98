/*
 * Serializable holder for one activity listing: its activity and sign-up times, covers,
 * participant lists, category, organizer, location, jump target and a local icon. Each field has a
 * getter and a setter, and there is no other logic. Setters store the given references directly,
 * so lists passed in are shared rather than duplicated.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes both JoinUserInfo lists and the Cover list, so
 * every element placed in them must be serializable at runtime or writing fails with
 * NotSerializableException.
 */
public class ActivityBean implements Serializable {

    /**
     * The four time fields are raw longs with no unit or order check; nothing here requires a
     * start to precede its end, and a time that is never set reads 0.
     */
    private long activityEndTime;
    private long activityStartTime;
    /**
     * activityUser and signUpActivityUserList are separate lists of the same JoinUserInfo type,
     * and either can be null when never set. Because the setter keeps the caller's list, later
     * changes to that list show through the getter.
     */
    private List<JoinUserInfo> activityUser;
    private String categoryName;
    private List<Cover> covers;
    /**
     * id is a long, wider than the int userId held by JoinUserInfo.
     */
    private long id;
    /**
     * jumpType and jumpUrl are stored independently; nothing in this class ties the int type to
     * the URL.
     */
    private int jumpType;
    private String jumpUrl;

    private int localIcon;//本地资源id

    private String location;
    private String organizerName;
    private List<JoinUserInfo> signUpActivityUserList;
    private long signUpEndTime;
    private long signUpStartTime;
    private String subtitle;
    private String title;

    public long getActivityEndTime() {
        return this.activityEndTime;
    }

    public long getActivityStartTime() {
        return this.activityStartTime;
    }

    public List<JoinUserInfo> getActivityUser() {
        return this.activityUser;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public List<Cover> getCovers() {
        return this.covers;
    }

    public long getId() {
        return this.id;
    }

    public int getJumpType() {
        return this.jumpType;
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public int getLocalIcon() {
        return this.localIcon;
    }

    public String getLocation() {
        return this.location;
    }

    public String getOrganizerName() {
        return this.organizerName;
    }

    public List<JoinUserInfo> getSignUpActivityUserList() {
        return this.signUpActivityUserList;
    }

    public long getSignUpEndTime() {
        return this.signUpEndTime;
    }

    public long getSignUpStartTime() {
        return this.signUpStartTime;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityStartTime(long activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setActivityUser(List<JoinUserInfo> activityUser) {
        this.activityUser = activityUser;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCovers(List<Cover> covers) {
        this.covers = covers;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLocalIcon(int localIcon) {
        this.localIcon = localIcon;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOrganizerName(String organizerName) {
        this.organizerName = organizerName;
    }

    public void setSignUpActivityUserList(List<JoinUserInfo> signUpActivityUserList) {
        this.signUpActivityUserList = signUpActivityUserList;
    }

    public void setSignUpEndTime(long signUpEndTime) {
        this.signUpEndTime = signUpEndTime;
    }

    public void setSignUpStartTime(long signUpStartTime) {
        this.signUpStartTime = signUpStartTime;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
