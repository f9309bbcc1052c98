/*
 * Builds a menu-grid section for LotFragment from a service-list response. It packs the title, a
 * "more" link whose URL carries type, and up to four filtered and mapped items into a
 * ComponentsProperty. ComponentViewFactory turns that into a view, which goes into one of two
 * containers chosen by type. Each instance is bound to one title and type.
 */
package com.smart.nearby.ui.fragment;

import android.view.View;

import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.ServiceFilter;
import com.smart.nearby.ui.bean.theme.Property;
import com.smart.nearby.widget.ComponentViewFactory;

import app.ui.adapter.ItemMapper;
import app.text.StringUtils;

import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LotThemeCallback implements Callback {
    public final LotFragment f;
    public final String title;
    public final String type;

    public LotThemeCallback(LotFragment f, String title,String type) {
        this.f = f;
        this.title = title;
        this.type = type;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (f.binding == null) {
            return;
        }
        if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
            if (((BaseBean) response.body()).getData() != null) {
                List serviceList = (List) ((BaseBean) response.body()).getData();
                Property.ComponentsProperty componentsProperty = new Property.ComponentsProperty();
                Property.TitleBar titleBar = new Property.TitleBar();
                titleBar.setTitle(title);
                Property.TitleBarMore titleBarMore = new Property.TitleBarMore();
                // type is appended as the query value of the "more" link.
                String detailUrl = "https://app.example//appH5/index.html#/servicePromise/customService?type="+type;
                titleBarMore.setUrl(detailUrl);
                titleBarMore.setText("更多");
                titleBarMore.setShow(true);
                titleBarMore.setType("all");
                titleBar.setMore(titleBarMore);
                componentsProperty.setTitleBar(titleBar);

                // Items pass ServiceFilter(5) and are then converted by ItemMapper(1). The grid
                // takes at most the first four: 7 matches give subList(0, 4), 2 give subList(0, 2)
                // and none give an empty list.
                List resultList = (List) serviceList.stream()
                        .filter(new ServiceFilter(5))
                        .map(new ItemMapper(1))
                        .collect(Collectors.toList());
                componentsProperty.setList(resultList.subList(0, Math.min(4, resultList.size())));

                // createMenuGrid may return null; the container is still emptied, so an older grid
                // is not left showing.
                View menuView = ComponentViewFactory.instance.createMenuGrid(f.getContext(), componentsProperty);

                // i can 专栏的特殊处理
                if(StringUtils.isEqual(type,"i_can")){
                    f.binding.iCanContainer.removeAllViews();
                    if(menuView != null){
                        f.binding.iCanContainer.addView(menuView);
                    }
                }
                else{
                    f.binding.servicePromiseContainer.removeAllViews();
                    if(menuView != null){
                        f.binding.servicePromiseContainer.addView(menuView);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failure only logs, leaving any grid already in the container.
        t.printStackTrace();
    }
}
