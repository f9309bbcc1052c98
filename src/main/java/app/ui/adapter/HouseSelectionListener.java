/*
 * Callbacks a house list uses to report a chosen house and changes to the selection.
 */
package app.ui.adapter;

import com.smart.nearby.ui.bean.HouseBean;

public interface HouseSelectionListener {

    void onHouseSelected(int position, HouseBean houseBean);

    void onSelectionChanged();
}
