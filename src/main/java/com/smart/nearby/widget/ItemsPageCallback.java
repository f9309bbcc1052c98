/*
 * Loads a paged community response into CommunityAdapter. The data is serialized and read as an
 * untyped PageBean to reach its list. That list is serialized again and parsed with a
 * CommunityCard TypeToken. The adapter's items are then replaced as a whole and redrawn.
 */
package com.smart.nearby.widget;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.CommunityCard;
import com.smart.nearby.ui.bean.PageBean;

import app.json.GsonProvider;
import app.ui.adapter.CommunityAdapter;

import java.util.List;

public final class ItemsPageCallback implements ResultCallback {

	public final CommunityAdapter target;

	public ItemsPageCallback(CommunityAdapter target) {
		this.target = target;
	}

	@Override
	public void onFailure() {}

	@Override
	public void onSuccess(Object obj) {
		BaseBean<?> bean = (BaseBean<?>) obj;
		if (bean != null && bean.getCode() == 0) {
			Gson gson = GsonProvider.getGson();
			// PageBean is read without a type argument, so its list is re-serialized and parsed as
			// CommunityCard.
			String json = gson.toJson(gson.fromJson(gson.toJson(bean.getData()), PageBean.class).getList());
			List<CommunityCard> list = gson.fromJson(json, new TypeToken<List<CommunityCard>>() {
			}.getType());
			target.items = list;
			target.notifyDataSetChanged();
		}
	}
}
