/*
 * Receives the notice-list response. On a result code of 0 it converts the page data into
 * NoticeBean items and hands them to the scrolling notice view, together with a scroll interval
 * and an item click listener. A failure leaves the view as it was.
 */
package com.smart.nearby.widget;

import android.content.Context;

import com.airbnb.lottie.ComponentItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.NoticeBean;
import com.smart.nearby.ui.bean.PageBean;

import app.json.GsonProvider;

import java.util.List;

public final class NoticeDataCallback implements ResultCallback {
    public final Context context;
    public final InfiniteScrollNoticeView noticeView;

    public NoticeDataCallback(InfiniteScrollNoticeView noticeView, Context context) {
        this.noticeView = noticeView;
        this.context = context;
    }

    @Override
    public final void onSuccess(Object tResponse) {
        BaseBean resultBase = (BaseBean) tResponse;
        if (resultBase != null && resultBase.getCode() == 0) {
            Gson gson = GsonProvider.getGson();
            // getData is serialised back to JSON and parsed into PageBean, and the page's list is
            // rebound the same way. This lets Gson build typed beans whatever object form the data
            // arrived in.
            String data = gson.toJson(resultBase.getData());
            PageBean pageBean = gson.fromJson(data, PageBean.class);
            String list = gson.toJson(pageBean.getList());
            List<NoticeBean> notices = gson.fromJson(list, new TypeToken<List<NoticeBean>>() {
            }.getType());

            noticeView.setNotices(notices);
            noticeView.setScrollInterval(3500L);
            noticeView.setOnClickItemListener(new ComponentItemClickListener(context, 8));
        }
    }

    @Override
    public final void onFailure() {
    }
}
