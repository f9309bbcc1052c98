/*
 * Gson type token that captures List<NoticeBean> for typed list deserialization.
 */
package com.smart.nearby.widget;

import com.google.gson.reflect.TypeToken;
import com.smart.nearby.ui.bean.NoticeBean;

import java.util.List;

final class NoticeListType extends TypeToken<List<NoticeBean>> {}
