/*
 * Gson type token that captures List<CalendarBean> for typed list deserialization.
 */
package com.smart.nearby.widget;

import com.google.gson.reflect.TypeToken;
import com.smart.nearby.ui.bean.CalendarBean;

import java.util.List;

final class CalendarListType extends TypeToken<List<CalendarBean>> {}
