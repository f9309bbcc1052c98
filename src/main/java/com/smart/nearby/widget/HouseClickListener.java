/*
 * Click listener for a house entry that opens the host's shared house-list dialog with the full
 * list, the current house and the selection callback. Both switch branches do the same thing, so
 * action does not change the behaviour.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.view.View;

import com.smart.nearby.ui.bean.HouseBean;

import java.util.List;

import app.ui.adapter.HouseSelectionListener;

public final class HouseClickListener implements View.OnClickListener {
    public final Context context;
    public final HouseBean house;
    public final List houses;
    public final HouseSelectionListener callback;
    public final ComponentViewFactory host;
    public final int action;

    public HouseClickListener(
            ComponentViewFactory host,
            Context context,
            List houses,
            HouseBean house,
            HouseNameBinder callback,
            int action
    ) {
        this.action = action;
        this.host = host;
        this.context = context;
        this.houses = houses;
        this.house = house;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (action){
            case 0:
                // A list of exactly one house offers nothing to choose, so the click is ignored;
                // an empty list still opens the dialog.
                if (houses.size() != 1) {
                    // The dialog is created lazily once and stored on the host, so later clicks
                    // from any listener sharing that host reuse it.
                    if (host.houseListDialog == null) {
                        host.houseListDialog = new HouseListDialog(context);
                    }
                    host.houseListDialog.toggleDialog(houses, house, callback);
                }
                break;
            default:
                if (houses.size() != 1) {
                    if (host.houseListDialog == null) {
                        host.houseListDialog = new HouseListDialog(context);
                    }
                    host.houseListDialog.toggleDialog(houses, house, callback);
                }
                break;
        }
    }
}
