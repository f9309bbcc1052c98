/*
 * Serializable holder for one benefit: whether it can be taken, discount values and type, icons,
 * id and name, each reached through plain field accessors.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;
import java.util.List;

public class Benefit implements Serializable {
    /**
     * canTake has a setter but no getter, so other classes can write it but cannot read it through
     * this class.
     */
    private boolean canTake;
    /**
     * discountPercent and discountPrice are both kept as doubles beside the int discountType.
     * Nothing here derives one from another or picks which one applies.
     */
    private double discountPercent;
    private double discountPrice;
    private int discountType;
    private List<Cover> icons;
    private String id;
    private String name;

    public double getDiscountPercent() {
        return this.discountPercent;
    }

    public double getDiscountPrice() {
        return this.discountPrice;
    }

    public int getDiscountType() {
        return this.discountType;
    }

    public List<Cover> getIcons() {
        return this.icons;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public void setCanTake(boolean canTake) {
        this.canTake = canTake;
    }

    public void setDiscountPercent(double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setIcons(List<Cover> icons) {
        this.icons = icons;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
