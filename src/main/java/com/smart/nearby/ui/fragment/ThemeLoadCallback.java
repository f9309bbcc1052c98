/*
 * Handles the theme request for QMainFragment. Either outcome hides the loading indicator and
 * stops the swipe-refresh spinner, and a failure also shows the exception's message. On success,
 * the first tab bar item's page string is parsed with Gson into a Property, whose components are
 * handed to floatLayout.
 */
package com.smart.nearby.ui.fragment;

import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.theme.PageTheme;
import com.smart.nearby.ui.bean.theme.Property;

import app.base.BaseFragment;
import app.json.GsonProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ThemeLoadCallback implements Callback {
   public final QMainFragment fragment;

   public ThemeLoadCallback(QMainFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFailure(Call call, Throwable e) {
      int index = QMainFragment.NONE;
      BaseFragment fragment = this.fragment;
      fragment.hideLoading();
      SwipeRefreshLayout refreshLayout = this.fragment.refreshLayout;
      if (refreshLayout != null) {
         refreshLayout.setRefreshing(false);
      }
      fragment.showToast(e.getMessage());
   }

   @Override
   public final void onResponse(Call call, Response response) {
      int index = QMainFragment.NONE;
      QMainFragment fragment = this.fragment;
      fragment.hideLoading();
      SwipeRefreshLayout refreshLayout = fragment.refreshLayout;
      if (refreshLayout != null) {
         refreshLayout.setRefreshing(false);
      }

      if (response.body() != null && ((BaseBean)response.body()).getCode() == 0) {
         PageTheme theme = (PageTheme)((BaseBean)response.body()).getData();
         // Each step down to the tab items is null-checked, and floatLayout must exist; any gap
         // leaves the page as it is.
         if (theme != null && theme.getProperty() != null && theme.getProperty().getTabBar() != null && theme.getProperty().getTabBar().getItems() != null && theme.getProperty().getTabBar().getItems().size() > 0 && fragment.floatLayout != null) {
            // only the first tab bar item carries the page layout
            Property.TabBarItem item = theme.getProperty().getTabBar().getItems().get(0);
            if (item == null) {
               return;
            }

            // page holds JSON text, not an object. A null or empty string returns early, which
            // skips the final spinner stop, though the spinner was already stopped above.
            String page = item.getPage();
            if (TextUtils.isEmpty(page)) {
               return;
            }

            // Gson throws JsonSyntaxException when page is not valid JSON for Property.
            Property property = GsonProvider.getGson().fromJson(page, Property.class);
            fragment.floatLayout.setData(property.getComponents(), true);
         }
      }

      // The spinner is stopped once more after the components have been applied.
      SwipeRefreshLayout refreshLayoutAfter = fragment.refreshLayout;
      if (refreshLayoutAfter != null) {
         refreshLayoutAfter.setRefreshing(false);
      }

   }
}
