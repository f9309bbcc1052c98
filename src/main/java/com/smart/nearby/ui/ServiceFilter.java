/*
 * Supplies stream predicates chosen by a mode number, each casting the element to the type that
 * mode expects: theme components matched by id, ServiceModel items by their showMore flag, house
 * and service beans by status fields, and contacts by type.
 */
package com.smart.nearby.ui;

import com.smart.nearby.ui.bean.HouseBean;
import com.smart.nearby.ui.bean.HouseContactBean;
import com.smart.nearby.ui.bean.HouseServiceBean;
import com.smart.nearby.ui.bean.ServiceModel;
import com.smart.nearby.ui.bean.theme.Property;

import app.text.StringUtils;

import java.util.function.Predicate;

public final class ServiceFilter implements Predicate {
    public final int mode;

    public ServiceFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean test(Object t) {
        boolean flag = false;
        // The element must be of the type the mode casts to, or test throws ClassCastException;
        // modes 1 and 2 are exact opposites, so together they split a ServiceModel list in two.
        switch (mode) {
            case 0:
                flag = StringUtils.isEqual(((Property.Components) t).getId(), "SubTop");
                break;
            case 1:
                flag = ((ServiceModel) t).isShowMore();
                break;
            case 2:
                flag = !((ServiceModel) t).isShowMore();
                break;
            case 3:
                flag = (((HouseBean) t).getAuditStatus() == 1);
                break;
            case 4:
                flag = StringUtils.isEqual(((Property.Components) t).getId(), "IndexTopSearch");
                break;
            case 5:
                flag = (((HouseServiceBean) t).getIsVisible() == 1);
                break;
            case 6:
                flag = (((HouseBean) t).getAuditStatus() == 1);
                break;
            default:
                flag = StringUtils.isEqual(((HouseContactBean) t).getContactType(), "3");
        }
        return flag;
    }
}
