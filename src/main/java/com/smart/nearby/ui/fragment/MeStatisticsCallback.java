/*
 * Reacts to taps on the profile statistics and to its refresh actions. A statistic with a URL
 * opens that page in WebActivity with auth parameters. One without a URL opens a dialog of detail
 * rows, built from the tapped value or from the cached user's interaction counts. The dialog, its
 * inflated view and its StatisticAdapter are created once, stored on the MeFragment and reused on
 * later taps, with extraList cleared and refilled each time. refresh opens the benefits page, and
 * onRefresh reloads the user profile.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.bean.MeStatistic;
import com.smart.nearby.ui.bean.MeStatisticsInfo;

import listener.ItemCallback;
import app.ui.adapter.Refreshable;
import app.ui.adapter.StatisticAdapter;
import app.ui.adapter.StatisticClickListener;
import app.ui.adapter.StatisticsListener;
import app.util2.WebUtils;
import app.text.StringUtils;

public final class MeStatisticsCallback implements StatisticClickListener, StatisticsListener, Refreshable, ItemCallback {
    public final MeFragment fragment;

    public MeStatisticsCallback(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStatisticClick(MeStatisticsInfo onAction, int type) {
        MeFragment meFragment = fragment;
        if (TextUtils.isEmpty(onAction.getUrl())) {
            // The dialog is built on the first tap without a URL, and later taps reuse the same
            // dialog, root view and adapter.
            if (meFragment.dialog == null) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(meFragment.getActivity(), R.style.MyDialog_Permission_style);
                meFragment.rootView = LayoutInflater.from(meFragment.getActivity()).inflate(R.layout.me_statistics_dialog, null);
                RecyclerView menuList = meFragment.rootView.findViewById(R.id.recycleView);

                View closeBtn = meFragment.rootView.findViewById(R.id.dialog_btn_sure);
                menuList.setAdapter(meFragment.menuAdapter = new StatisticAdapter());
                // Type 5 reaches the default branch of MeFragmentClickListener, which dismisses
                // this dialog.
                closeBtn.setOnClickListener(new MeFragmentClickListener(meFragment, 5));
                meFragment.dialog = dialogBuilder.create();
                // Touches outside the dialog do not close it.
                meFragment.dialog.setCanceledOnTouchOutside(false);
                meFragment.dialog.getWindow().setDimAmount(0.6f);
            }

            TextView titleView = meFragment.rootView.findViewById(R.id.tvTitle);

            meFragment.dialog.show();
            // The content view is set after show(), because AlertDialog installs its own layout
            // when it is first shown and would replace a view set earlier.
            meFragment.dialog.getWindow().setContentView(meFragment.rootView);
            titleView.setText(onAction.getTitle());
            // The type picks the rows: 0 and 1 each show one row carrying the tapped value, and
            // any other type shows two rows with the collect and like counts from userInfo.
            if(type == 0) {
                meFragment.extraList.clear();
                meFragment.extraList.add(new MeStatistic(R.mipmap.icon102, "我的关注数量", onAction.getValue()));
            } else if (type == 1) {
                meFragment.extraList.clear();
                meFragment.extraList.add(new MeStatistic(R.mipmap.icon102, "我的粉丝数量", onAction.getValue()));
            } else {
                meFragment.extraList.clear();
                // A missing userInfo or interaction record gives 0 for that row; a null
                // interaction, for example, yields the text "0".
                meFragment.extraList.add(new MeStatistic(R.mipmap.icon100, "当前获得收藏数", (meFragment.userInfo != null && meFragment.userInfo.getInteraction() != null ? meFragment.userInfo.getInteraction().getCollectCount() : 0) + ""));
                meFragment.extraList.add(new MeStatistic(R.mipmap.icon102, "当前获得点赞数", (meFragment.userInfo != null && meFragment.userInfo.getInteraction() != null ? meFragment.userInfo.getInteraction().getLikeCount() : 0) + ""));
            }

            StatisticAdapter menuAdapter = meFragment.menuAdapter;
            // The adapter holds extraList itself, so the clear-and-refill above is exactly what it
            // renders.
            menuAdapter.statistics = meFragment.extraList;
            menuAdapter.notifyDataSetChanged();
        }
        else {
            WebActivity.start(meFragment.activity, WebUtils.appendAuthParams(onAction.getUrl()));
        }
    }

    @Override
    public final void refresh() {
        WebActivity.start(fragment.activity, WebUtils.appendAuthParams("https://portal.example//appH5/index.html#/benefit/index?status=1"));
    }

    @Override
    public final void onStatisticsClick(MeStatisticsInfo onAction) {
        if(StringUtils.isNotEmpty(onAction.getUrl())) {
            WebActivity.start(fragment.activity, WebUtils.appendAuthParams(onAction.getUrl()));
        }
    }

    @Override
    public final void onRefresh() {
        fragment.fetchUserInfo();
    }
}
