/*
 * Gson type token that captures List<EducationOrganizationBean> so list elements deserialize with
 * their type.
 */
package com.smart.nearby.widget;

import com.google.gson.reflect.TypeToken;
import com.smart.nearby.ui.bean.EducationOrganizationBean;

import java.util.List;

final class EducationListType extends TypeToken<List<EducationOrganizationBean>> {}
