/*
 * Serializable holder for one house contact: avatar, location label, name, phone, contact type
 * with its display name, id and QR code URL. All fields are strings, with plain accessors.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;

public class HouseContactBean implements Serializable {

    private String avatar;
    private String buildingUnitFloorName;
    private String contactName;
    /**
     * contactPhone is a String, so leading zeros and symbols survive as given.
     */
    private String contactPhone;

    /**
     * contactType and contactTypeName are set separately, and nothing in this class keeps the two
     * in step.
     */
    private String contactType;
    private String contactTypeName;
    private String id;
    /**
     * avatar and qrCodeUrl are plain strings with no check on their form, and each is null until
     * set.
     */
    private String qrCodeUrl;

    public String getAvatar() {
        return this.avatar;
    }

    public String getBuildingUnitFloorName() {
        return this.buildingUnitFloorName;
    }

    public String getContactName() {
        return this.contactName;
    }

    public String getContactPhone() {
        return this.contactPhone;
    }

    public String getContactType() {
        return this.contactType;
    }

    public String getContactTypeName() {
        return this.contactTypeName;
    }

    public String getId() {
        return this.id;
    }

    public String getQrCodeUrl() {
        return this.qrCodeUrl;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBuildingUnitFloorName(String buildingUnitFloorName) {
        this.buildingUnitFloorName = buildingUnitFloorName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public void setContactTypeName(String contactTypeName) {
        this.contactTypeName = contactTypeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }
}
