/*
 * Matches HouseBean entries whose house id equals a given id, compared with StringUtils.isEqual.
 * HouseClickListener uses it to remove a house from the selection list.
 */
package app.ui.adapter;

import app.text.StringUtils;
import com.smart.nearby.ui.bean.HouseBean;

import java.util.function.Predicate;

public final class HouseIdPredicate implements Predicate {

    public final String houseId;
    public final HouseAdapter adapter;

    public HouseIdPredicate(HouseAdapter houseAdapter, String str) {
        this.adapter = houseAdapter;
        this.houseId = str;
    }

    @Override
    public final boolean test(Object obj) {
        HouseBean houseBean = (HouseBean) obj;
        return StringUtils.isEqual(houseBean.getHouseId(), this.houseId);
    }
}
