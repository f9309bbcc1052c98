/*
 * Represents one topic: its text, cover list, id, name, publish time, title and a Statistic object
 * with its counts. Values are set and read back unchanged. publishTime stays a String, so no date
 * parsing or validation happens here.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;
import java.util.List;

public class TopicBean implements Serializable {

    /**
     * 内容
     */
    private String content;

    /**
     * 封面列表
     */
    private List<Cover> covers;

    /**
     * 话题ID
     */
    private Long id;

    /**
     * 话题名称
     */
    private String name;

    /**
     * 发布时间
     */
    private String publishTime;

    /**
     * 统计数据
     */
    private Statistic statisticResp;

    /**
     * 标题
     */
    private String title;

    public String getContent() {
        return content;
    }

    public List<Cover> getCovers() {
        return covers;
    }

    /**
     * Returns a boxed Long, so an unset topic yields null rather than 0; unboxing that null into a
     * long throws NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPublishTime() {
        return publishTime;
    }

    /**
     * Null until setStatisticResp is called, so callers reading counts must check it first.
     */
    public Statistic getStatisticResp() {
        return statisticResp;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCovers(List<Cover> covers) {
        this.covers = covers;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setStatisticResp(Statistic statisticResp) {
        this.statisticResp = statisticResp;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
