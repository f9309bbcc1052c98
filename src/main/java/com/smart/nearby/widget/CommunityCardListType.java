/*
 * Gson type token that captures List<CommunityCard> for typed list deserialization.
 */
package com.smart.nearby.widget;

import com.google.gson.reflect.TypeToken;
import com.smart.nearby.ui.bean.CommunityCard;

import java.util.List;

final class CommunityCardListType extends TypeToken<List<CommunityCard>> {}
