/*
 * Gson type token that captures List<Property.SwiperItem> for typed list deserialization.
 */
package com.smart.nearby.widget;

import com.google.gson.reflect.TypeToken;
import com.smart.nearby.ui.bean.theme.Property;

import java.util.List;

final class SwiperListType extends TypeToken<List<Property.SwiperItem>> {}
