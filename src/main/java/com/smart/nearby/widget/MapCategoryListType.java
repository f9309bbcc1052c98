/*
 * Gson type token that captures List<Category> for typed list deserialization.
 */
package com.smart.nearby.widget;

import com.google.gson.reflect.TypeToken;
import com.smart.nearby.ui.bean.Category;

import java.util.List;

final class MapCategoryListType extends TypeToken<List<Category>> {}
