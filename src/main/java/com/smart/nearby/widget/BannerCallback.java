/*
 * Turns a successful banner response into banner items and hands them to
 * ComponentViewFactory.bindBanner along with the context and banner it was built with. The payload
 * is serialized back to JSON and then parsed in one of two shapes: a paged object whose list holds
 * the items, or a bare array. Failures and non-zero codes leave the banner as it is.
 */
package com.smart.nearby.widget;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.PageBean;
import com.smart.nearby.ui.bean.theme.Property;
import com.smart.nearby.widget.xbanner.XBanner;

import app.json.GsonProvider;
import app.text.StringUtils;

import java.util.List;

public final class BannerCallback implements ResultCallback {

	public final ComponentViewFactory owner;
	public final Context context;
	public final XBanner banner;

	public BannerCallback(ComponentViewFactory owner, Context context, XBanner banner) {
		this.owner = owner;
		this.context = context;
		this.banner = banner;
	}

	@Override
	public void onFailure() {
	}

	@Override
	public void onSuccess(Object obj) {
		BaseBean<?> bean = (BaseBean<?>) obj;

		// A null response or any code other than 0 is ignored, so the banner keeps whatever it
		// already shows.
		if (bean != null && bean.getCode() == 0) {
			Gson gson = GsonProvider.getGson();
			// Serializing the untyped data lets it be read again with a concrete TypeToken. The
			// text test below picks the shape: an object such as {"total":7,"list":[...]} is
			// treated as paged. Anything starting with "[" is parsed as a list, even an array
			// whose items contain those words.
			String json = gson.toJson(bean.getData());

			// 判断是分页结构还是单个数组结构
			if (!json.trim().startsWith("[") && StringUtils.contains(json, "list") && StringUtils.contains(json, "total")) {
				// 分页结构：{total: 7, list: [...]}
				PageBean page = gson.fromJson(json,
						new TypeToken<PageBean<Property.SwiperItem>>() {
				}.getType());
				// A null page binds nothing, so the banner keeps its old items.
				if (page != null) {
					List<?> rawList = page.getList();
					owner.bindBanner(context, banner, rawList);
				}
			} else {
				List<?> rawList = gson.fromJson(json,
						new TypeToken<List<Property.SwiperItem>>() {
				}.getType());

				owner.bindBanner(context, banner, rawList);

			}
		}
	}
}
