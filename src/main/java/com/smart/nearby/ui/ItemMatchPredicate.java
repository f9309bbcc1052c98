/*
 * Predicate over list items whose behavior is fixed by matchType at construction.
 */
package com.smart.nearby.ui;

import com.smart.nearby.ui.bean.HouseBean;
import com.smart.nearby.ui.bean.ServiceModel;

import java.util.Objects;
import java.util.function.Predicate;

import app.text.StringUtils;

/**
 * Matches a service by title (type 0) or a house by id (other types).
 */
public final class ItemMatchPredicate implements Predicate {
    public final int matchType;
    public final String matchValue;

    public ItemMatchPredicate(String matchValue, int matchType) {
        this.matchType = matchType;
        this.matchValue = matchValue;
    }

    @Override
    public final boolean test(Object obj) {
        switch (matchType) {
            case 0:
                // The item must be a ServiceModel here; any other type throws ClassCastException.
                return StringUtils.isEqual(((ServiceModel) obj).getTitle(), matchValue);
            case 1:
                // Objects.equals treats two nulls as equal, so a house with a null id matches a
                // null matchValue.
                return Objects.equals(((HouseBean) obj).getHouseId(), matchValue);
            default:
                return Objects.equals(((HouseBean) obj).getHouseId(), matchValue);
        }
    }
}
