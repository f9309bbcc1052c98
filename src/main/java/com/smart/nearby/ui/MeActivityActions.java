/*
 * Implements several listener interfaces for MeActivity20260609 in one object that holds the
 * activity. A statistic click opens its URL in WebActivity with auth parameters added. When there
 * is no URL, it shows a dialog listing one or two statistic rows instead. The dialog, its view and
 * its adapter are created once and kept on the activity. The other callbacks open a fixed web
 * page, open a statistic's URL if it has one, or reload the activity's counters.
 */
package com.smart.nearby.ui;

import com.smart.nearby.R;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.Refreshable;
import app.ui.adapter.StatisticAdapter;
import app.ui.adapter.StatisticClickListener;
import app.ui.adapter.BadgeClickListener;
import app.ui.adapter.StatisticsListener;
import app.util2.WebUtils;
import com.smart.nearby.ui.bean.MeStatistic;
import com.smart.nearby.ui.bean.MeStatisticsInfo;
import listener.ItemCallback;
import app.text.StringUtils;

import java.util.ArrayList;

/**
 * Handlers for MeActivity20260609 — statistic dialog, web links
 * and counter refresh.
 */
public final class MeActivityActions
        implements BadgeClickListener,
        StatisticClickListener,
        StatisticsListener,
        Refreshable,
        ItemCallback {

    public final MeActivity20260609 activity;

    public MeActivityActions(MeActivity20260609 instance) {
        this.activity = instance;
    }

    @Override
    public void onStatisticClick(MeStatisticsInfo meStatisticsInfo, int n) {
        int n2 = MeActivity20260609.NO_FLAG;
        MeActivity20260609 meActivity = this.activity;
        meActivity.getClass();
        if (TextUtils.isEmpty(meStatisticsInfo.getUrl())) {
            // The dialog is built on first use and cached in dialog, anchorView and extraAdapter,
            // so later clicks only refresh the title and rows. The sure button uses
            // MeClickListener type 6, which falls to its default branch and dismisses the dialog.
            if (meActivity.dialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(meActivity, R.style.MyDialog_Permission_style);
                RecyclerView recyclerView = (RecyclerView)((meActivity.anchorView = LayoutInflater.from(meActivity).inflate(R.layout.me_statistics_dialog, null)).findViewById(R.id.recycleView));
                Button button = (Button)meActivity.anchorView.findViewById(R.id.dialog_btn_sure);
                meActivity.extraAdapter = new StatisticAdapter();
                recyclerView.setAdapter(meActivity.extraAdapter);
                button.setOnClickListener(new MeClickListener(meActivity, 6));
                meActivity.dialog = builder.create();
                meActivity.dialog.setCanceledOnTouchOutside(false);
                meActivity.dialog.getWindow().setDimAmount(0.6f);
            }
            TextView textView = (TextView)meActivity.anchorView.findViewById(R.id.tvTitle);
            // The custom view is set on the window after show(), once the dialog has installed its
            // own content, so the custom layout replaces it.
            meActivity.dialog.show();
            meActivity.dialog.getWindow().setContentView(meActivity.anchorView);
            textView.setText(meStatisticsInfo.getTitle());
            // honorList is reused between clicks. Each branch clears it before adding rows, so
            // rows from an earlier click never remain.
            ArrayList<MeStatistic> arrayList = meActivity.honorList;
            // Positions 0 and 1 get one row each, holding the statistic's value. Any other
            // position gets two rows built from the user's interaction counts.
            if (n == 0) {
                arrayList.clear();
                arrayList.add(new MeStatistic(R.mipmap.icon102, "\u6211\u7684\u5173\u6ce8\u6570\u91cf", meStatisticsInfo.getValue()));
            } else if (n == 1) {
                arrayList.clear();
                arrayList.add(new MeStatistic(R.mipmap.icon102, "\u6211\u7684\u7c89\u4e1d\u6570\u91cf", meStatisticsInfo.getValue()));
            } else {
                arrayList.clear();
                // A missing userInfo or interaction counts as 0, so the row still shows a number.
                arrayList.add(new MeStatistic(R.mipmap.icon100, "\u5f53\u524d\u83b7\u5f97\u6536\u85cf\u6570", android.support.v4.media.InlineHelpers.appendNumber(new StringBuilder(), meActivity.userInfo != null && meActivity.userInfo.getInteraction() != null ? meActivity.userInfo.getInteraction().getCollectCount() : 0, "")));
                arrayList.add(new MeStatistic(R.mipmap.icon102, "\u5f53\u524d\u83b7\u5f97\u70b9\u8d5e\u6570", android.support.v4.media.InlineHelpers.appendNumber(new StringBuilder(), meActivity.userInfo != null && meActivity.userInfo.getInteraction() != null ? meActivity.userInfo.getInteraction().getLikeCount() : 0, "")));
            }
            // The same list object is assigned each time, and the notify call is what makes the
            // adapter redraw its changed contents.
            meActivity.extraAdapter.statistics = arrayList;
            meActivity.extraAdapter.notifyDataSetChanged();
        } else {
            // A statistic with a URL never opens the dialog.
            WebActivity.start(meActivity.currentActivity, WebUtils.appendAuthParams(meStatisticsInfo.getUrl()));
        }
    }

    @Override
    public void refresh() {
        int n = MeActivity20260609.NO_FLAG;
        // Opens a fixed web page, with auth parameters added by WebUtils.
        WebActivity.start(this.activity.currentActivity, WebUtils.appendAuthParams("https://h5.example//appH5/index.html#/benefit/index?status=1"));
    }

    @Override
    public void onStatisticsClick(MeStatisticsInfo meStatisticsInfo) {
        int n = MeActivity20260609.NO_FLAG;
        MeActivity20260609 meActivity = this.activity;
        meActivity.getClass();
        // A statistic without a URL does nothing here.
        if (StringUtils.isNotEmpty(meStatisticsInfo.getUrl())) {
            WebActivity.start(meActivity.currentActivity, WebUtils.appendAuthParams(meStatisticsInfo.getUrl()));
        }
    }

    @Override
    public void onRefresh() {
        int n = MeActivity20260609.NO_FLAG;
        // Pull-to-refresh delegates to the activity's counter loading.
        this.activity.loadCounters();
    }

}
