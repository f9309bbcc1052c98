/*
 * RecyclerView adapter that shows houses as single-choice rows, each titled by building, unit and
 * house number. In multi-select mode a row is checked when selectedHouses holds a match as tested
 * by ItemMatchPredicate. Otherwise a row is checked when its id equals the id of selectedHouse.
 * Clicks go to a HouseClickListener, which is given the adapter, id, house and position.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.R;
import com.smart.nearby.ui.ItemMatchPredicate;
import com.smart.nearby.ui.bean.HouseBean;

import java.util.ArrayList;
import java.util.List;

import app.text.StringUtils;

public final class HouseAdapter extends RecyclerView.Adapter {
  public final boolean multiSelect;
  public final List houses;
  public final HouseSelectionListener listener;
  /**
   * Single-select state; it may be null, which means no row is checked.
   */
  public HouseBean selectedHouse = null;
  public final ArrayList selectedHouses = new ArrayList();

  public HouseAdapter(boolean multiSelect, List<HouseBean> houses, HouseBean selectedHouse, HouseSelectionListener listener) {
    this.multiSelect = multiSelect;
    this.selectedHouse = selectedHouse;
    this.houses = houses;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return this.houses.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = android.support.v4. media.InlineHelpers.inflate(parent, R.layout.item_single_choice, parent, false);
    return new RadioItemHolder(this, view);

  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    RadioItemHolder holder = (RadioItemHolder)viewHolder;
    HouseBean house = (HouseBean)this.houses.get(position);
    String houseId = house.getHouseId();
    // The parts are joined with no separator, so "A", "1" and "101" give "A1101"; a null part
    // prints as "null".
    String houseFullName = house.getBuildingName() + house.getUnitName() + house.getHouseNo();
    holder.title.setText(houseFullName);
    if (this.multiSelect) {
      holder.radioButton.setChecked(selectedHouses.stream().anyMatch(new ItemMatchPredicate(houseId, 1)));

    } else {
      HouseBean selected = this.selectedHouse;
      // The null check stops a missing selection from throwing; StringUtils.isEqual decides
      // whether the ids are equal.
      holder.radioButton.setChecked(selected != null && StringUtils.isEqual(selected.getHouseId(), houseId));
    }

    holder.itemView.setOnClickListener(new HouseClickListener(this, houseId, house, position));
  }
}
