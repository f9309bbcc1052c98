/*
 * Gson type token that captures List<ServiceMobile> for typed list deserialization.
 */
package com.smart.nearby.widget;

import com.google.gson.reflect.TypeToken;
import com.smart.nearby.ui.bean.ServiceMobile;

import java.util.List;

final class ServiceMobileListType extends TypeToken<List<ServiceMobile>> {}
