/*
 * Builds an EducationAdapter from a list response and installs it on the RecyclerView, replacing
 * any previous adapter. Item clicks go to a ComponentItemClickListener made from the context and
 * the value 6. Failures and non-zero codes leave the view unchanged.
 */
package com.smart.nearby.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.EducationOrganizationBean;

import app.json.GsonProvider;
import app.ui.adapter.EducationAdapter;

import java.lang.reflect.Type;
import java.util.List;

public final class RecyclerCallback implements ResultCallback {

	public final Context context;
	public final RecyclerView recyclerView;

	public RecyclerCallback(Context context, RecyclerView recyclerView) {
		this.context = context;
		this.recyclerView = recyclerView;
	}

	@Override
	public void onFailure() {

	}

	@Override
	public void onSuccess(Object obj) {
		BaseBean<?> bean = (BaseBean<?>) obj;
		if (bean != null && bean.getCode() == 0) {
			Type type = new TypeToken<List<EducationOrganizationBean>>() {
			}.getType();
			// The untyped data is serialized and parsed again as a list of
			// EducationOrganizationBean. Each successful response builds a new adapter instead of
			// updating an existing one.
			List<EducationOrganizationBean> beans = GsonProvider.getGson().fromJson(GsonProvider.getGson().toJson(bean.getData()), type);
			EducationAdapter learnAdapter = new EducationAdapter(beans, new com.airbnb.lottie.ComponentItemClickListener(context, 6));
			recyclerView.setAdapter(learnAdapter);
		}
	}
}
