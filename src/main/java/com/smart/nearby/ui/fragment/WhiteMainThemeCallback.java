/*
 * Applies the page-theme response to WhiteMainFragment. It stops the loading and refresh
 * indicators and takes the first tab-bar item. That item's page JSON is parsed with Gson into a
 * Property, whose components go to dynamicLayout. A non-empty background image, while the activity
 * is live, sets a white background and prepares the shared presenter options; otherwise a
 * background color string is parsed. On failure it stops the indicators and toasts the message.
 */
package com.smart.nearby.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;

import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.theme.PageTheme;
import com.smart.nearby.ui.bean.theme.Property;

import app.json.GsonProvider;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.text.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WhiteMainThemeCallback implements Callback {
    public final WhiteMainFragment f;

    public WhiteMainThemeCallback(WhiteMainFragment f) {
        this.f = f;
    }

    @Override
    public void onResponse(Call call, Response response) {
        f.hideLoading();
        // refreshLayout may be absent, so each setRefreshing call is guarded.
        if (f.refreshLayout != null) {
            f.refreshLayout.setRefreshing(false);
        }
        if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
            // 数据获取成功后解析为 pageTheme 类型
            PageTheme pageTheme = (PageTheme) ((BaseBean) response.body()).getData();

            // 获取第一个tabBar项的page字段
            if (pageTheme != null && pageTheme.getProperty() != null && pageTheme.getProperty().getTabBar() != null
                    && pageTheme.getProperty().getTabBar().getItems() != null
                    && pageTheme.getProperty().getTabBar().getItems().size() > 0 && f.dynamicLayout != null) {
                Property.TabBarItem firstItem = pageTheme.getProperty().getTabBar().getItems().get(0);
                if (firstItem == null) {
                    // Early returns are covered by the setRefreshing call made before these
                    // checks.
                    return;
                }
                String page = firstItem.getPage();
                if (TextUtils.isEmpty(page)) {
                    return;
                }
                // The page string holds JSON for a Property; malformed JSON makes fromJson throw,
                // and nothing here catches it.
                Property property = GsonProvider.getGson().fromJson(page, Property.class);
                f.dynamicLayout.setData(property.getComponents(),false);

                // 从 firstItem 中读取 page 字段（JSON 字符串），解析为 Property，然后读取其 Page 信息
                String pageJson = firstItem.getPage();
                if (!TextUtils.isEmpty(pageJson)) {
                    // The same string is parsed again into a separate Property to read its page
                    // settings.
                    Property pageProperty = GsonProvider.getGson().fromJson(pageJson, Property.class);
                    if (pageProperty.getPage() != null) {
                        // 检查背景图片
                        if (StringUtils.isNotEmpty(pageProperty.getPage().getBackgroundImage()) &&
                                f.getActivity() != null && !f.getActivity().isFinishing()) {
                            // presenter is created once and reused on later responses: a 750 by
                            // 750 decode size, every variant cached on disk, and the memory cache
                            // left on.
                            if (f.presenter == null) {
                                f.presenter = new RequestOptions()
                                        .override(750, 750)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .skipMemoryCache(false);
                            }
                            f.dynamicLayout.setBackgroundColor(Color.WHITE);
                        }
                        // 检查背景颜色
                        else if (StringUtils.isNotEmpty(pageProperty.getPage().getBackgroundColor())) {
                            try {
                                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB; an
                                // unparsable string throws IllegalArgumentException, which is
                                // logged and leaves the background unchanged.
                                f.dynamicLayout.setBackgroundColor(Color.parseColor(pageProperty.getPage().getBackgroundColor()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        if (f.refreshLayout != null) {
            f.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failure also stops refreshLayout.
        f.hideLoading();
        if (f.refreshLayout != null) {
            f.refreshLayout.setRefreshing(false);
        }
        f.showToast(t.getMessage());
    }
}
