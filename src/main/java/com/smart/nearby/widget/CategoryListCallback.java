/*
 * Handles a category list response. The categories fill a RecyclerView through
 * ActivityTypeAdapter, whose items are bound by CalendarBinder. The first category's id at once
 * triggers an item request. That request's result comes back through RequestCallback into the same
 * listHolder adapter, so the category list and the item list share listHolder.
 */
package com.smart.nearby.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.Category;
import com.smart.nearby.ui.bean.theme.Property;

import app.json.GsonProvider;
import app.network.ApiClient;
import app.ui.adapter.ActivityAdapter;
import app.ui.adapter.ActivityTypeAdapter;

import java.lang.reflect.Type;
import java.util.List;

public final class CategoryListCallback implements ResultCallback {

  public final ComponentViewFactory  owner;

  public final Property.ComponentsProperty property;
  public final ActivityAdapter listHolder;
  public final RecyclerView recyclerView;

  public CategoryListCallback(
      ComponentViewFactory owner,
      Property.ComponentsProperty property,
      ActivityAdapter listHolder,
      RecyclerView recyclerView) {
    this.owner = owner;
    this.property = property;
    this.listHolder = listHolder;
    this.recyclerView = recyclerView;
  }

  @Override
  public void onFailure() {
  }

  @Override
  public void onSuccess(Object obj) {
    BaseBean<?> bean = (BaseBean<?>) obj;
    // Only code 0 is handled. A null or empty category list sets no adapter and sends no item
    // request.
    if (bean != null && bean.getCode() == 0) {
      Type type = new TypeToken<List<Category>>() {
      }.getType();
      List<Category> beans = GsonProvider.getGson().fromJson(GsonProvider.getGson().toJson(bean.getData()), type);
      if (beans != null && beans.size() > 0) {
        // The first category is loaded up front: getItemsByCategory asks for page 1 with a page
        // size of 50 for its id.
        String id = beans.get(0).getId();
        ActivityTypeAdapter categoryBookAdapter = new ActivityTypeAdapter(beans, new CalendarBinder(this, property, listHolder));
        recyclerView.setAdapter(categoryBookAdapter);
        property.getApiUrl();
        ApiClient.getService().getItemsByCategory(1, 50, id).enqueue(new RequestCallback(1, owner, listHolder));
      }
    }
  }
}
