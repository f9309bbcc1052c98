/*
 * Handles a tap on one house row of a HouseAdapter. In multi-select mode it toggles the house in
 * the adapter's selectedHouses list. Otherwise it makes the house the single selection and reports
 * it with its position to the adapter's listener. It then redraws the whole list.
 */
package app.ui.adapter;

import android.view.View;

import com.smart.nearby.ui.ItemMatchPredicate;
import com.smart.nearby.ui.bean.HouseBean;

import java.util.ArrayList;

public final class HouseClickListener implements View.OnClickListener {

    public final HouseAdapter adapter;
    public final String houseId;
    public final HouseBean house;
    public final int position;

    public HouseClickListener(HouseAdapter houseAdapter, String str, HouseBean houseBean, int position) {
        this.adapter = houseAdapter;
        this.houseId = str;
        this.house = houseBean;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        HouseAdapter houseAdapter = this.adapter;
        boolean multiSelect = houseAdapter.multiSelect;
        HouseBean houseBean = this.house;
        if (multiSelect) {
            // Toggle the house in the selection
            ArrayList selectedHouses = houseAdapter.selectedHouses;
            String str;
            // Membership is tested by house id through ItemMatchPredicate. Removal uses
            // HouseIdPredicate, which drops every entry whose id equals houseId, so duplicates
            // with that id are removed together.
            if (selectedHouses.stream().anyMatch(new ItemMatchPredicate(str = this.houseId, 2))) {
                selectedHouses.removeIf(new HouseIdPredicate(houseAdapter, str));
            } else {
                selectedHouses.add(houseBean);
            }
        } else {
            houseAdapter.selectedHouse = houseBean;
            houseAdapter.listener.onHouseSelected(position, houseBean);
        }
        // Every row is rebound, so the selection shown matches the adapter's fields after either
        // branch.
        houseAdapter.notifyDataSetChanged();
    }
}
