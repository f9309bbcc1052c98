/*
 * Gson type token that captures List<ActivityBean> so elements deserialize as ActivityBean.
 */
package com.smart.nearby.widget;

import com.google.gson.reflect.TypeToken;
import com.smart.nearby.ui.bean.ActivityBean;

import java.util.List;

final class RefreshActivityListType extends TypeToken<List<ActivityBean>> {}
