/*
 * A Retrofit callback that sets the view to GONE when a successful response carries data that
 * parses as false. True, missing data, non-zero codes and network failures all leave the view as
 * it is.
 */
package com.smart.nearby.widget;

import android.view.View;

import com.smart.nearby.base.BaseBean;

import app.json.GsonProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VisibilityCallback implements Callback {

	public final View view;

	public VisibilityCallback(View view) {
		this.view = view;
	}

	@Override
	public void onFailure(Call call, Throwable t) {
		t.getMessage();
	}

	@Override
	public void onResponse(Call call, Response resp) {
		if (resp.body() != null && ((BaseBean<?>) resp.body()).getCode() == 0
				&& ((BaseBean<?>) resp.body()).getData() != null) {
			// The data goes through JSON into a Boolean, so a JSON true or false works whatever
			// type it was first decoded into.
			boolean b = GsonProvider.getGson().fromJson(
					GsonProvider.getGson().toJson(((BaseBean<?>) resp.body()).getData()),
					Boolean.class);
			if (!b) {
				view.setVisibility(View.GONE);
			}
		}
	}
}
