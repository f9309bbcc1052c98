/*
 * Holds one park record as a serializable set of properties: three location strings, an id, a
 * display name, a logo reference and three flags. Each value is stored through its own setter and,
 * where a getter exists, read back unchanged. Nothing is validated or derived, so each field stays
 * null, false or 0 until assigned.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;

/**
 * @Description: 园区实体类
 */
public class ParkEntity implements Serializable {

    private String province;
    private String city;
    private String district;

    private String id;

    /**
     * 园区名
     */
    private String name;

    /**
     * 园区图标
     */
    private String parkLogo;

    private boolean recommended;

    private boolean isAddBtn;

    /**
     * An int rather than a boolean, so setIscommonpark stores any value as given with no range
     * check; it starts at 0.
     */
    private int iscommonpark;

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getId() {
        return id;
    }

    public int getIscommonpark() {
        return iscommonpark;
    }

    public String getName() {
        return name;
    }

    public String getParkLogo() {
        return parkLogo;
    }

    public String getProvince() {
        return province;
    }

    public void setAddBtn(boolean addBtn) {
        isAddBtn = addBtn;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIscommonpark(int iscommonpark) {
        this.iscommonpark = iscommonpark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParkLogo(String parkLogo) {
        this.parkLogo = parkLogo;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }
}
