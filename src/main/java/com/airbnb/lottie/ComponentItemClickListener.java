package com.airbnb.lottie;

import android.content.Context;

import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.bean.ActivityBean;
import com.smart.nearby.ui.bean.ServiceModel;
import com.smart.nearby.ui.bean.theme.Property;
import com.smart.nearby.widget.ComponentViewFactory;
import com.smart.nearby.widget.EmptyListener;
import com.smart.nearby.widget.xbanner.XBanner;

import app.text.StringUtils;
import app.ui.adapter.ActivityClickListener;
import app.ui.adapter.CommunityAdapterListener;
import app.ui.adapter.EducationClickListener;
import app.ui.adapter.EventListener;
import app.util2.WebUtils;

/**
 * Click carrier of the component pages, chosen by kind over the page's context: events 1, community cards 2, activities 3/4, banner 5, education 6, notices 7/8.
 */
public final class ComponentItemClickListener implements EventListener, CommunityAdapterListener, ActivityClickListener, EducationClickListener, EmptyListener, XBanner.OnItemClickListener {
    /** Which click this is; ItemClickListener and ClickHandler read it for kinds 1, 2, 6, 7 and 8. */
    public final int kind;
    /** The page's context, which the opened screens start from. */
    public final Context context;

    public ComponentItemClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** Activity lists (3 hot activities, 4 community activities): opens the activity's detail page. */
    @Override
    public final void onActivityClick(ActivityBean item) {
        WebActivity.start(context, WebUtils.appendAuthParams(String.format("%s?id=%s",
                "https://portal.example//appH5/index.html#/activityNew/detail", item.getId())));
    }

    /**
     * Banner (5): a banner with a jump URL goes through the service router; a jump-type-1 banner
     * without one opens its banner detail page.
     */
    @Override
    public final void onItemClick(XBanner banner, Object model, android.view.View view, int position) {
        openBanner(model);
    }

    public final void openBanner(Object item) {
        Property.SwiperItem swiperItem = (Property.SwiperItem) item;
        if (StringUtils.isNotEmpty(swiperItem.getJumpUrl())) {
            ServiceModel model = new ServiceModel();
            model.setTitle(swiperItem.getContent());
            model.setUrl(swiperItem.getJumpUrl());
            ComponentViewFactory.instance.handleServiceClick(context, model);
        } else if (swiperItem.getJumpType() == 1 && StringUtils.isNotEmpty(swiperItem.getId())) {
            WebActivity.start(context, WebUtils.appendAuthParams(
                    "https://portal.example//appH5/index.html#/servicePromise/bannerDetail?id=" + swiperItem.getId()));
        }
    }
}
