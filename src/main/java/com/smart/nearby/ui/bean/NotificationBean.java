/*
 * Serializable holder for one notification: ids, module, title, content, URL, read state, two time
 * strings and a count, each with plain accessors.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;

public class NotificationBean implements Serializable {

    /**
     * createTime and notifyTime are strings, so ordering them needs parsing unless their format
     * already sorts as text.
     */
    private String createTime;
    /**
     * id and notifyId are separate string fields with their own accessors.
     */
    private String id;

    private String notifyContent;
    private String notifyId;

    private String notifyModule;
    /**
     * notifyReadState is a String, so read state is checked by comparing text rather than as a
     * boolean.
     */
    private String notifyReadState;

    private String notifyTime;
    private String notifyTitle;

    private String notifyUrl;
    /**
     * numOfNotify is the only numeric field and reads 0 when it is never set.
     */
    private int numOfNotify;

    public String getCreateTime() {
        return this.createTime;
    }

    public String getId() {
        return this.id;
    }

    public String getNotifyContent() {
        return this.notifyContent;
    }

    public String getNotifyId() {
        return this.notifyId;
    }

    public String getNotifyModule() {
        return this.notifyModule;
    }

    public String getNotifyReadState() {
        return this.notifyReadState;
    }

    public String getNotifyTime() {
        return this.notifyTime;
    }

    public String getNotifyTitle() {
        return this.notifyTitle;
    }

    public String getNotifyUrl() {
        return this.notifyUrl;
    }

    public int getNumOfNotify() {
        return this.numOfNotify;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNotifyContent(String notifyContent) {
        this.notifyContent = notifyContent;
    }

    public void setNotifyId(String notifyId) {
        this.notifyId = notifyId;
    }

    public void setNotifyModule(String notifyModule) {
        this.notifyModule = notifyModule;
    }

    public void setNotifyReadState(String notifyReadState) {
        this.notifyReadState = notifyReadState;
    }

    public void setNotifyTime(String notifyTime) {
        this.notifyTime = notifyTime;
    }

    public void setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setNumOfNotify(int numOfNotify) {
        this.numOfNotify = numOfNotify;
    }
}
