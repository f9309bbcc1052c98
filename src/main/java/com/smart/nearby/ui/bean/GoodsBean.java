/*
 * Serializable holder for one product: id, name, introduction, two prices, a picture URL and a
 * slider list, a sales count, a spec flag and a stock level, all read and written through plain
 * accessors.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsBean implements Serializable {
    private long id;
    private String introduction;
    /**
     * marketPrice and price are doubles, so sums or comparisons of them carry binary
     * floating-point rounding. Nothing here relates the two values.
     */
    private double marketPrice;
    private String name;
    private String picUrl;
    private double price;
    /**
     * salesCount is a String while stock is a long, so the two counts need different handling when
     * they are compared or shown.
     */
    private String salesCount;
    /**
     * The setter keeps the caller's list itself, so changes to that list show through
     * getSliderPicUrls, which returns null until a list is set.
     */
    private List<String> sliderPicUrls;
    /**
     * specType can be set but has no getter in this class.
     */
    private boolean specType;
    private long stock;

    public long getId() {
        return this.id;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public double getMarketPrice() {
        return this.marketPrice;
    }

    public String getName() {
        return this.name;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public double getPrice() {
        return this.price;
    }

    public String getSalesCount() {
        return this.salesCount;
    }

    public List<String> getSliderPicUrls() {
        return this.sliderPicUrls;
    }

    public long getStock() {
        return this.stock;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSalesCount(String salesCount) {
        this.salesCount = salesCount;
    }

    public void setSliderPicUrls(List<String> sliderPicUrls) {
        this.sliderPicUrls = sliderPicUrls;
    }

    public void setSpecType(boolean specType) {
        this.specType = specType;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }
}
