/*
 * Fills the notice view from a successful paged response. The payload is read as a PageBean, its
 * list is re-parsed into NoticeBean objects, and the view gets the notices, a 3500 ms scroll
 * interval and an item click listener. The more view is shown and wired to navigation only when at
 * least one notice arrived. A non-zero code, a null result or a failure changes nothing.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.NoticeBean;
import com.smart.nearby.ui.bean.PageBean;

import java.util.List;

import app.json.GsonProvider;

public final class NoticeLoadCallback implements ResultCallback {
    public final InfiniteScrollNoticeView noticeView;
    public final Context context;
    public final AppCompatTextView moreView;
    public NoticeLoadCallback(InfiniteScrollNoticeView noticeView, Context context, AppCompatTextView moreView) { this.noticeView = noticeView; this.context = context; this.moreView = moreView; }

    @Override public void onSuccess(Object data) {
        BaseBean result = (BaseBean) data;
        if (result != null && result.getCode() == 0) {
            Gson gson = GsonProvider.getGson();
            PageBean page = gson.fromJson(gson.toJson(result.getData()), PageBean.class);
            List notices = page.getList();
            // The list from PageBean is written back to JSON and parsed with a TypeToken so that
            // its elements become NoticeBean objects rather than whatever untyped form getList
            // returns.
            List<NoticeBean> list = gson.fromJson(gson.toJson(notices), new TypeToken<List<NoticeBean>>() {}.getType());
            InfiniteScrollNoticeView view = noticeView;
            view.setNotices(list);
            view.setScrollInterval(3500L);
            view.setOnClickItemListener(new com.airbnb.lottie.ComponentItemClickListener(this.context, 7));
            if (list != null && list.size() > 0) {
                moreView.setVisibility(View.VISIBLE);
                moreView.setOnClickListener(new NavigationClickListener(context, 5));
            }
        }
    }

    @Override public void onFailure() {}
}
