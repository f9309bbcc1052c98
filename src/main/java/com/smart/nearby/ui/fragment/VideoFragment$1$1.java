package com.smart.nearby.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.smart.nearby.ui.bean.PostBean;

import java.util.List;

/**
 * Subclassing TypeToken keeps the List<PostBean> element type at runtime, so Gson can build
 * PostBean items.
 */
class VideoFragment$1$1 extends TypeToken<List<PostBean>> {
}
