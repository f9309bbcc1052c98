/*
 * When a house is picked, the building name, unit name and house number are joined with no
 * separator into the text view. An addHousePointSet request is then queued for that house id, and
 * its outcome is ignored through SilentCallback.
 */
package com.smart.nearby.widget;

import android.annotation.SuppressLint;

import androidx.appcompat.widget.AppCompatTextView;

import app.network.ApiClient;
import app.network.SilentCallback;
import app.ui.adapter.HouseSelectionListener;

import com.smart.nearby.ui.bean.HouseBean;

/** 设置选中房间名和默认房间 */
public final class HouseNameBinder implements HouseSelectionListener {

	public final AppCompatTextView nameView;

	public HouseNameBinder(AppCompatTextView view) {
		this.nameView = view;
	}

	@Override
	public void onSelectionChanged() {
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onHouseSelected(int position, final HouseBean item) {
		nameView.setText(item.getBuildingName() + item.getUnitName() + item.getHouseNo());
		ApiClient.getService();
		// The label is set before the request is queued and does not depend on its result.
		ApiClient.getService().addHousePointSet(item.getHouseId()).enqueue(new SilentCallback());
	}
}
