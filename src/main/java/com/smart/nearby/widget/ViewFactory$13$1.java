package com.smart.nearby.widget;

import com.google.gson.reflect.TypeToken;
import com.smart.nearby.ui.bean.EducationOrganizationBean;

import java.util.List;

/**
 * Gson type token keeping the element type of List<EducationOrganizationBean> at runtime.
 */
final class ViewFactory$13$1 extends TypeToken<List<EducationOrganizationBean>> {}
