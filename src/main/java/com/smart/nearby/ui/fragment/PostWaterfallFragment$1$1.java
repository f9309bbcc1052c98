package com.smart.nearby.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.smart.nearby.ui.bean.PostBean;

import java.util.List;

/**
 * This holds the full List<PostBean> type so that Gson can parse a JSON array into typed beans
 * despite generic erasure.
 */
class PostWaterfallFragment$1$1 extends TypeToken<List<PostBean>> {
}
