/*
 * Applies the page theme from the server to the two right-hand icons of the home title bar. It
 * takes the component whose id is "SubTop" (ServiceFilter mode 0), then from its items the first
 * with showMore set for the right icon (mode 1) and the first without it for the sub-right icon
 * (mode 2). An icon is shown only when its item exists and has a non-empty icon URL, and is hidden
 * otherwise. Items with showMore get a click handler and fill componentContainer with their
 * more-list via ComponentConsumer.
 */
package com.smart.nearby.ui;

import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.ServiceModel;
import com.smart.nearby.ui.bean.theme.PageTheme;
import com.smart.nearby.ui.bean.theme.Property;

import app.text.StringUtils;

import java.util.Collection;
import java.util.Optional;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeThemeCallback implements Callback {
    public final HomeActivity activity;

    public HomeThemeCallback(HomeActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A null body, a non-zero code, null data or a null property all skip every step, so the
        // icons keep whatever state they had.
        if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
            PageTheme pageTheme = (PageTheme) ((BaseBean) response.body()).getData();
            if (pageTheme != null) {
                if (pageTheme.getProperty() != null) {
                    Optional headComponent = pageTheme.getProperty().getComponents().stream().filter(new ServiceFilter(0)).findFirst();
                    if (headComponent.isPresent()) {
                        Collection items = ((Property.Components) headComponent.get()).getProperty().getList();
                        Optional<ServiceModel> rightIcon = items.stream().filter(new ServiceFilter(1)).findFirst();
                        if (rightIcon.isPresent()) {
                            ServiceModel rightModel = rightIcon.get();
                            if (StringUtils.isNotEmpty(rightModel.getIconUrl())) {
                                activity.binding.titleBar.setRightIcon(rightModel.getIconUrl());
                                if (rightModel.isShowMore()) {
                                    // Click mode 8 here pairs with mode 9 for the sub-right icon,
                                    // as ComponentConsumer mode 0 pairs with mode 1.
                                    activity.binding.titleBar.setRightIconClick(new HomeClickListener(activity, 8));
                                    // The container is cleared before filling so repeated theme
                                    // replies do not stack duplicate views.
                                    activity.binding.componentContainer.removeAllViews();
                                    if (rightModel.getMoreList() != null) {
                                        rightModel.getMoreList().forEach(new ComponentConsumer(activity, 0));
                                    }
                                } else {
                                    // HomeServiceClickListener receives this model and 0, where
                                    // the sub-right icon passes 1.
                                    activity.binding.titleBar.setRightIconClick(new HomeServiceClickListener(activity, rightModel, 0));
                                }
                                activity.binding.titleBar.setRightIconVisibility(true);
                            } else {
                                activity.binding.titleBar.setRightIconVisibility(false);
                            }
                        } else {
                            activity.binding.titleBar.setRightIconVisibility(false);
                        }

                        // The same item list is streamed a second time; a list holding only
                        // showMore items leaves subRightIcon empty and hides the sub-right icon.
                        Optional<ServiceModel> subRightIcon = items.stream().filter(new ServiceFilter(2)).findFirst();
                        if (subRightIcon.isPresent()) {
                            ServiceModel subRightModel = subRightIcon.get();
                            if (StringUtils.isNotEmpty(subRightModel.getIconUrl())) {
                                activity.binding.titleBar.setSubRightIcon(subRightModel.getIconUrl());
                                if (subRightModel.isShowMore()) {
                                    activity.binding.titleBar.setSubRightIconClick(new HomeClickListener(activity, 9));
                                    activity.binding.componentContainer.removeAllViews();
                                    if (subRightModel.getMoreList() != null) {
                                        subRightModel.getMoreList().forEach(new ComponentConsumer(activity, 1));
                                    }
                                } else {
                                    activity.binding.titleBar.setSubRightIconClick(new HomeServiceClickListener(activity, subRightModel, 1));
                                }
                                activity.binding.titleBar.setSubRightIconVisibility(true);
                            } else {
                                activity.binding.titleBar.setSubRightIconVisibility(false);
                            }
                        } else {
                            activity.binding.titleBar.setSubRightIconVisibility(false);
                        }
                        // When the SubTop component has no items at all, both icons end hidden.
                        if (!rightIcon.isPresent() && !subRightIcon.isPresent()) {
                            activity.binding.titleBar.setRightIconVisibility(false);
                            activity.binding.titleBar.setSubRightIconVisibility(false);
                        }
                    } else {
                        // A theme without a SubTop component also hides both icons.
                        activity.binding.titleBar.setRightIconVisibility(false);
                        activity.binding.titleBar.setSubRightIconVisibility(false);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
