/*
 * Serializable holder for one house: its audit status, building, unit, house number, layout and
 * id, each read and written through plain accessors.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;

public class HouseBean implements Serializable {

    // 审核状态
    private int auditStatus;
    // 所属楼栋
    private String buildingName;

    /**
     * houseId is kept as a String, so comparing ids needs equals rather than ==.
     */
    private String houseId;
    // 户型
    private String houseLayout;
    // 房号
    private String houseNo;
    // 所属单元
    private String unitName;

    /**
     * auditStatus is an int that reads 0 when it is never set, so 0 cannot be told apart from a
     * missing value here.
     */
    public int getAuditStatus() {
        return this.auditStatus;
    }

    public String getBuildingName() {
        return this.buildingName;
    }

    public String getHouseId() {
        return this.houseId;
    }

    public String getHouseLayout() {
        return this.houseLayout;
    }

    public String getHouseNo() {
        return this.houseNo;
    }

    public String getUnitName() {
        return this.unitName;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseLayout(String houseLayout) {
        this.houseLayout = houseLayout;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
