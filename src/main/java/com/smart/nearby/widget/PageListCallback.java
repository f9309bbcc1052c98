/*
 * Fills ActivityAdapter from a paged response. It unwraps PageBean's list through a JSON round
 * trip, converts it to ActivityBean objects, and replaces the adapter's items before
 * notifyDataSetChanged redraws everything. Failures and non-zero codes change nothing.
 */
package com.smart.nearby.widget;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.ActivityBean;
import com.smart.nearby.ui.bean.PageBean;

import app.json.GsonProvider;
import app.ui.adapter.ActivityAdapter;

import java.util.List;

public final class PageListCallback implements ResultCallback {

	public final ActivityAdapter target;

	public PageListCallback(ActivityAdapter target) {
		this.target = target;
	}

	@Override
	public void onFailure() {
	}

	@Override
	public void onSuccess(Object obj) {
		BaseBean<?> bean = (BaseBean<?>) obj;
		if (bean != null && bean.getCode() == 0) {
			Gson gson = GsonProvider.getGson();
			// Same two-step parse as for communities: the PageBean's list is re-read as
			// ActivityBean.
			String json = gson.toJson(gson.fromJson(gson.toJson(bean.getData()), PageBean.class).getList());
			List<ActivityBean> list = gson.fromJson(json, new TypeToken<List<ActivityBean>>() {
			}.getType());
			target.items = list;
			target.notifyDataSetChanged();
		}
	}
}
