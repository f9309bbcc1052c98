/*
 * Fills an ActivityAdapter from a paged list reply and switches between the list and its empty
 * view. onSuccess handles only replies with code 0: it converts the data to a PageBean and its
 * rows to ActivityBean objects, then replaces the adapter's items.
 */
package com.smart.nearby.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.ActivityBean;
import com.smart.nearby.ui.bean.PageBean;

import java.util.List;

import app.ui.adapter.ActivityAdapter;
import app.json.GsonProvider;

public final class PageListEmptyViewCallback implements ResultCallback {
    public final ActivityAdapter adapter;
    public final EmptyWrapper emptyWrapper;
    public final RecyclerView recyclerView;

    public PageListEmptyViewCallback(ActivityAdapter adapter, EmptyWrapper emptyWrapper, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.emptyWrapper = emptyWrapper;
        this.recyclerView = recyclerView;
    }

    @Override public void onSuccess(Object data) {
        BaseBean result = (BaseBean) data;
        if (result != null && result.getCode() == 0) {
            Gson gson = GsonProvider.getGson();
            // With the raw PageBean class, Gson reads the rows as maps, so they are written back
            // to JSON and read again below with a typed token.
            PageBean pageBean = gson.fromJson(gson.toJson(result.getData()), PageBean.class);
            List activities = pageBean.getList();
            List<ActivityBean> items = gson.fromJson(gson.toJson(activities), new TypeToken<List<ActivityBean>>() {}.getType());
            adapter.items = items;
            adapter.notifyDataSetChanged();
            int count = (items != null) ? items.size() : 0;
            // A null or empty row list shows the empty view and hides the list.
            boolean hasData = items != null && items.size() > 0;
            emptyWrapper.setVisibility(hasData ? View.GONE : View.VISIBLE);
            recyclerView.setVisibility(hasData ? View.VISIBLE : View.GONE);
        }
    }

    @Override public void onFailure() {}
}
