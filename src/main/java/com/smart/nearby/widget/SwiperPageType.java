/*
 * Gson type token for a PageBean whose items are Property.SwiperItem, used for generic
 * deserialization.
 */
package com.smart.nearby.widget;

import com.google.gson.reflect.TypeToken;
import com.smart.nearby.ui.bean.PageBean;
import com.smart.nearby.ui.bean.theme.Property;

final class SwiperPageType extends TypeToken<PageBean<Property.SwiperItem>> {}
