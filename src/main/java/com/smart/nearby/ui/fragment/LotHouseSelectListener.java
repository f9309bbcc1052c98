/*
 * Reacts to the user picking a house. It stores the choice in LotFragment, asks the server to
 * switch to it when the house has an id, and clears contactDialog. It then redraws the house
 * through showHouse.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.ui.bean.HouseBean;

import app.network.ApiClient;
import app.network.SimpleCallback;
import app.ui.adapter.HouseSelectionListener;
import app.text.StringUtils;

public final class LotHouseSelectListener implements HouseSelectionListener {
    public final LotFragment f;

    public LotHouseSelectListener(LotFragment f) {
        this.f = f;
    }

    @Override
    public void onHouseSelected(int position, HouseBean item) {
        f.house = item;
        // The switch request goes out through SimpleCallback; a house with an empty id is still
        // stored and shown locally.
        if (StringUtils.isNotEmpty(item.getHouseId())) {
            String houseId = item.getHouseId();
            ApiClient.getService().switchHouse(houseId).enqueue(new SimpleCallback());
        }
        f.contactDialog = null;

        LotFragment.showHouse(f, f.house);
    }

    @Override
    public void onSelectionChanged() {
    }
}
