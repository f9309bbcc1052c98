/*
 * Bundles a default space, a list of space ids and a list of HouseBean spaces, each set and read
 * independently. Nothing here checks that the ids match the spaces or that the default appears
 * among them.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;
import java.util.List;

public class UserRooms implements Serializable {

    private HouseBean defaultSpace;

    private List<Long> spaceIds;

    private List<HouseBean> spaceList;

    public HouseBean getDefaultSpace() {
        return defaultSpace;
    }

    public List<Long> getSpaceIds() {
        return spaceIds;
    }

    public List<HouseBean> getSpaceList() {
        return spaceList;
    }

    public void setDefaultSpace(HouseBean defaultSpace) {
        this.defaultSpace = defaultSpace;
    }

    public void setSpaceIds(List<Long> spaceIds) {
        this.spaceIds = spaceIds;
    }

    public void setSpaceList(List<HouseBean> spaceList) {
        this.spaceList = spaceList;
    }
}
