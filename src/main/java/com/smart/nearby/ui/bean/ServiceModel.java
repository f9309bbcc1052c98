/*
 * Describes one entry of a service centre: display text and colours, icon sources, a permission
 * string, links, a theme and two lists of component properties. Entries nest through the children
 * list. One ServiceModel can therefore stand for a group whose children are further ServiceModel
 * objects, forming a tree of any depth. Each accessor passes its field through without checks or
 * conversion, so colour and link strings are kept exactly as given.
 */
package com.smart.nearby.ui.bean;

import com.smart.nearby.ui.bean.theme.Property;

import java.io.Serializable;
import java.util.List;

/**
 * 服务中心实体类
 */
public class ServiceModel implements Serializable {

    /**
     * 服务名称
     */
    private String title;

    /**
     * 服务英文名称
     */
    private String title_en;

    /**
     * 服务名称色值
     */
    private String titleColor;

    /**
     * 描述
     */
    private String subtitle;

    /**
     * 描述色值
     */
    private String subtitleColor;

    /**
     * 需要配置对应的权限
     */
    private String perms;

    /**
     * 图标
     */
    private String iconUrl;

    /**
     * 图标
     */
    private int resId;

    /**
     * Nested entries of the same type; null until setChildren is called, so code walking the tree
     * must treat null like an empty list.
     */
    private List<ServiceModel> children;

    private String url;

    private String apiUrl;

    private String value;

    private String bgColor;

    private String theme;

    /**
     * Two kinds of icon source sit side by side. One is the iconUrl string; the other is the int
     * fields resId, localIcon and pageIcon, each 0 when unset. The class does not choose between
     * them.
     */
    private int localIcon;

    /**
     * serviceList and moreList share the element type Property.ComponentsProperty but are stored
     * separately, each null until its setter runs.
     */
    private List<Property.ComponentsProperty> serviceList;

    private List<Property.ComponentsProperty> moreList;

    private String path;

    private int pageIcon;

    /**
     * Defaults to false; isShowMore is final, so subclasses report the stored value as is.
     */
    private boolean showMore;

    public final boolean isShowMore() {
        return showMore;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getBgColor() {
        return bgColor;
    }

    public List<ServiceModel> getChildren() {
        return children;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getLocalIcon() {
        return localIcon;
    }

    public List<Property.ComponentsProperty> getMoreList() {
        return moreList;
    }

    public int getPageIcon() {
        return pageIcon;
    }

    public String getPath() {
        return path;
    }

    public String getPerms() {
        return perms;
    }

    public int getResId() {
        return resId;
    }

    public List<Property.ComponentsProperty> getServiceList() {
        return serviceList;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getTheme() {
        return theme;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTitle_en() {
        return title_en;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list change this entry's
     * children.
     */
    public void setChildren(List<ServiceModel> children) {
        this.children = children;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLocalIcon(int localIcon) {
        this.localIcon = localIcon;
    }

    public void setMoreList(List<Property.ComponentsProperty> moreList) {
        this.moreList = moreList;
    }

    public void setPageIcon(int pageIcon) {
        this.pageIcon = pageIcon;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Stored as a single string with no parsing here.
     */
    public void setPerms(String perms) {
        this.perms = perms;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setServiceList(List<Property.ComponentsProperty> serviceList) {
        this.serviceList = serviceList;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitle_en(String title_en) {
        this.title_en = title_en;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
