/*
 * Builds a profile screen from the user cached in AppPrefs. onCreate binds the root and fourteen
 * child views into a ContentBinding, queues the user-info and "my" page requests to
 * MeActivityCallback, and wires pull-to-refresh and the title-bar icon. The static bindUserInfo
 * fills in the avatar, outfit, name and introduction, and refills three areas: follow, fan and
 * interaction counts, a two-column points-and-rights grid, and honors requested when the user has
 * one. Its adapters are created on the first call and reused, while their lists are cleared and
 * refilled each time; refreshVip instead builds a new badge adapter on every call.
 */
package com.smart.nearby.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.smart.nearby.R;
import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.ui.bean.EventMessage;
import com.smart.nearby.ui.bean.Follow;
import com.smart.nearby.ui.bean.MeStatisticsInfo;
import com.smart.nearby.ui.bean.UserInfo;
import com.smart.nearby.widget.GridSpacingDecoration;
import com.smart.nearby.widget.TitleBarWrapper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import app.ui.adapter.BadgeAdapter;
import app.ui.adapter.BenefitAdapter;
import app.ui.adapter.StatisticAdapter;
import app.ui.adapter.StatisticsAdapter;
import app.ui.adapter.StatisticsChildAdapter;
import app.ui.binding.ContentBinding;
import app.network.ApiClient;
import app.image.ImageOptions;
import app.text.StringUtils;
import app.util2.AppPrefs;
import app.tools.ToastUtils;
import app.view.ViewFinder;

public class MeActivity20260609 extends BaseActivity {

    public ContentBinding binding;

    /**
     * Shared request options, applied only to the avatar load; the outfit image is loaded without
     * them.
     */
    public final ImageOptions requestOptions = new ImageOptions().defaults();

    /**
     * VIP level recorded by the last refreshVip call, 0 before the first one.
     */
    public int vipLevel = 0;

    public UserInfo userInfo;

    /**
     * Lists owned by the activity; bindUserInfo clears and refills them and hands these same list
     * objects to the adapters each time.
     */
    public final ArrayList statisticsList = new ArrayList<>();
    public final ArrayList benefitList = new ArrayList<>();
    public final ArrayList honorList = new ArrayList<>();

    /**
     * The field names do not match the adapter types: honorAdapter is a BenefitAdapter on
     * footerContainer, benefitAdapter a StatisticsAdapter on gridContainer, and statisticsAdapter
     * a StatisticsChildAdapter on listContainer. Each stays null until bindUserInfo first runs.
     */
    public BenefitAdapter honorAdapter;
    public StatisticsAdapter benefitAdapter;
    public StatisticsChildAdapter statisticsAdapter;
    public StatisticAdapter extraAdapter;
    public AlertDialog dialog;
    public View anchorView;

    /**
     * Stops the refresh spinner first, so a pull-to-refresh ends even when no user is cached and
     * the method returns early. It reads the user from AppPrefs, stores it on the activity and
     * needs binding to be non-null.
     */
    public static void bindUserInfo(MeActivity20260609 meActivity) {
        ((SwipeRefreshLayout) meActivity.binding.toolbarView).setRefreshing(false);
        meActivity.userInfo = AppPrefs.getInstance().getUserInfo();
        // Without a cached user nothing below runs, and values already on screen stay. Otherwise
        // the avatar and outfit load through Glide, each using one mipmap as both placeholder and
        // error image, so a missing or failing URL still shows a default.
        if (meActivity.userInfo == null) return;
        ((RequestBuilder) ((RequestBuilder) Glide.with(meActivity.currentActivity)
                .load(meActivity.userInfo.getAvatar())
                .apply(meActivity.requestOptions)
                .placeholder(R.mipmap.icon_avatar))
                .error(R.mipmap.icon_avatar))
                .into(meActivity.binding.avatarImage);

        ((RequestBuilder) ((RequestBuilder) Glide.with(meActivity.currentActivity)
                .load(meActivity.userInfo.getOutfitUrl())
                .placeholder(R.mipmap.person))
                .error(R.mipmap.person))
                .into((AppCompatImageView) meActivity.binding.dividerView);

        // The avatar, name, introduction and outfit views get MeClickListener with indexes 0 to 3;
        // priceText gets 4 below, and the title-bar icon gets 5 in onCreate.
        meActivity.binding.avatarImage.setOnClickListener(new MeClickListener(meActivity, 0));
        meActivity.binding.nameText.setOnClickListener(new MeClickListener(meActivity, 1));
        meActivity.binding.actionText.setOnClickListener(new MeClickListener(meActivity, 2));
        ((AppCompatImageView) meActivity.binding.dividerView).setOnClickListener(new MeClickListener(meActivity, 3));

        meActivity.binding.nameText.setText(meActivity.userInfo.getNickname());
        String description = meActivity.userInfo.getDescription();
        // An empty description is replaced by the prompt 介绍一下自己 ("introduce yourself").
        String introduce = StringUtils.isNotEmpty(description) ? description : "介绍一下自己";
        meActivity.binding.actionText.setText(introduce);

        meActivity.binding.priceText.setOnClickListener(new MeClickListener(meActivity, 4));

        // Created once; later calls reuse this adapter and only hand it the refilled list.
        if (meActivity.statisticsAdapter == null) {
            MeActivityActions meActivityActions = new MeActivityActions(meActivity);
            StatisticsChildAdapter statisticsAdapter = new StatisticsChildAdapter(meActivityActions);
            meActivity.statisticsAdapter = statisticsAdapter;
            ((RecyclerView) meActivity.binding.listContainer).setAdapter(statisticsAdapter);
        }
        // Three entries: the follow count, the fan count and the sum of likes and collects, each
        // "0" when its source object is null. Example: 12 likes and 5 collects show "17". Unlike
        // the other two, the third entry gets an empty string instead of a page URL.
        meActivity.statisticsList.clear();
        String followTitle = meActivity.getString(R.string.follow);
        String followCount = "0";
        Follow follow = meActivity.userInfo.getFollow();
        if (follow != null) {
            followCount = "" + meActivity.userInfo.getFollow().getFollow();
        }
        meActivity.statisticsList.add(new MeStatisticsInfo(followTitle, followCount, "https://service.example//appH5/index.html#/my/myFans?active=1"));
        String fansTitle = meActivity.getString(R.string.fans);
        String fansCount = "0";
        if (meActivity.userInfo.getFollow() != null) {
            fansCount = "" + meActivity.userInfo.getFollow().getFans();
        }
        meActivity.statisticsList.add(new MeStatisticsInfo(fansTitle, fansCount, "https://service.example//appH5/index.html#/my/myFans?active=2"));
        String interactionTitle = meActivity.getString(R.string.like_and_collect);
        String interactionCount = "0";
        if (meActivity.userInfo.getInteraction() != null) {
            int collectCount = meActivity.userInfo.getInteraction().getCollectCount();
            interactionCount = "" + (meActivity.userInfo.getInteraction().getLikeCount() + collectCount);
        }
        meActivity.statisticsList.add(new MeStatisticsInfo(interactionTitle, interactionCount, ""));
        // The adapter holds the activity's own list, so later clear and add calls on it reach the
        // adapter; notifyDataSetChanged redraws after the refill.
        meActivity.statisticsAdapter.items = meActivity.statisticsList;
        meActivity.statisticsAdapter.notifyDataSetChanged();

        // The grid is set up only once: two columns with 10 dp spacing, converted to pixels by
        // dp2px. Keeping addItemDecoration inside this check stops a further decoration being
        // added on every refresh, which would widen the gaps.
        if (meActivity.benefitAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(meActivity.currentActivity, 2);
            int dpToPx = ToastUtils.dp2px(meActivity.currentActivity, 10.0f);

            ((RecyclerView) meActivity.binding.gridContainer).addItemDecoration(new GridSpacingDecoration(2, dpToPx, false));
            ((RecyclerView) meActivity.binding.gridContainer).setLayoutManager(gridLayoutManager);
            MeActivityActions meActivityActions2 = new MeActivityActions(meActivity);
            StatisticsAdapter statisticsAdapter = new StatisticsAdapter(meActivityActions2);
            meActivity.benefitAdapter = statisticsAdapter;
            ((RecyclerView) meActivity.binding.gridContainer).setAdapter(statisticsAdapter);
        }
        meActivity.benefitList.clear();
        if (meActivity.userInfo.getPayWallet() != null) {
            new DecimalFormat("0.00").format(meActivity.userInfo.getPayWallet().getBalance() / 100.0d);
        }

        // Points show the raw point value. Rights show the unused-benefit count followed by 份权益,
        // so 3 becomes "3份权益". Both entries also carry a mipmap icon.
        meActivity.benefitList.add(new MeStatisticsInfo(meActivity.getString(R.string.points), "" + meActivity.userInfo.getPoint(), "https://service.example//appH5/index.html#/score/myScore", R.mipmap.icon13));
        String string = meActivity.getString(R.string.rights);
        String str = meActivity.userInfo.getBenefitUnUseCount() + "份权益";
        meActivity.benefitList.add(new MeStatisticsInfo(string, str, "https://service.example//appH5/index.html#/benefit/index?status=1", R.mipmap.icon12));

        meActivity.benefitAdapter.items = meActivity.benefitList;
        meActivity.benefitAdapter.notifyDataSetChanged();

        // Attached once; honors are requested below only when the user has an honor, and without
        // one this method leaves the adapter untouched.
        if (meActivity.honorAdapter == null) {
            MeActivityActions meActivityActions3 = new MeActivityActions(meActivity);
            BenefitAdapter benefitAdapter = new BenefitAdapter(meActivityActions3);
            meActivity.honorAdapter = benefitAdapter;
            ((RecyclerView) meActivity.binding.footerContainer).setAdapter(benefitAdapter);
        }
        // Requests page 1 with up to 100 honors for the user's honorId; the response goes to
        // MeActivityCallback built with 2.
        if (meActivity.userInfo.getHonor() != null) {
            String honorId = meActivity.userInfo.getHonor().getHonorId();
            final HashMap<String, Object> map = new HashMap<>();
            map.put("pageNo", 1);
            map.put("pageSize", 100);
            final String str2 = honorId;
            map.put("honorId", str2);
            ApiClient.getService().getHonors(map).enqueue(new MeActivityCallback(meActivity, 2));
        }
    }

    /**
     * Returns without changes when no user is cached. Otherwise it records the user's VIP level,
     * attaches a new BadgeAdapter to emptyContainer and requests VIP details by user id through a
     * BaseActivityCallback that is given that adapter, the activity and 0.
     */
    public static void refreshVip(MeActivity20260609 meActivity) {
        UserInfo user = AppPrefs.getInstance().getUserInfo();
        if (user == null) return;
        if (meActivity.vipLevel != user.getVipLevel()) {
            BaseActivity current = meActivity.currentActivity;
            if (current instanceof MainActivity) {
            }
        }
        meActivity.vipLevel = user.getVipLevel();

        BadgeAdapter badgeAdapter = new BadgeAdapter(new MeActivityActions(meActivity));
        ((RecyclerView) meActivity.binding.emptyContainer).setAdapter(badgeAdapter);
        ApiClient.getService().getVipDetail(user.getId()).enqueue(new BaseActivityCallback(meActivity, badgeAdapter, 0));
    }

    /**
     * Queues the user-info request to MeActivityCallback built with 1; called from onCreate and on
     * type-3 events.
     */
    public final void loadCounters() {
        //加载用户统计信息
        ApiClient.getService().getUserInfo().enqueue(new MeActivityCallback(this, 1));
    }

    /**
     * Finishes directly instead of calling super.onBackPressed(), so back always closes this
     * screen.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View rootView = getLayoutInflater().inflate(R.layout.activity_me20260609, null, false);
        int i2 = R.id.content_recycle;
        RecyclerView recyclerView5 = (RecyclerView) ViewFinder.findChildViewById(R.id.content_recycle, rootView);
        if (recyclerView5 != null) {
            i2 = R.id.content_recycle_2;
            RecyclerView recyclerView6 = (RecyclerView) ViewFinder.findChildViewById(R.id.content_recycle_2, rootView);
            if (recyclerView6 != null) {
                i2 = R.id.honor_recycle;
                RecyclerView recyclerView7 = (RecyclerView) ViewFinder.findChildViewById(R.id.honor_recycle, rootView);
                if (recyclerView7 != null) {
                    i2 = R.id.img_avatar;
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_avatar, rootView);
                    if (appCompatImageView4 != null) {
                        i2 = R.id.img_avatar_outfit;
                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_avatar_outfit, rootView);
                        if (appCompatImageView5 != null) {
                            i2 = R.id.layout_recycle;
                            RecyclerView recyclerView8 = (RecyclerView) ViewFinder.findChildViewById(R.id.layout_recycle, rootView);
                            if (recyclerView8 != null) {
                                i2 = R.id.linear_layout;
                                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.linear_layout, rootView);
                                if (linearLayoutCompat2 != null) {
                                    i2 = R.id.refresh_layout;
                                    SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) ViewFinder.findChildViewById(R.id.refresh_layout, rootView);
                                    if (swipeRefreshLayout2 != null) {
                                        i2 = R.id.title_bar;
                                        TitleBarWrapper titleBarWrapper2 = (TitleBarWrapper) ViewFinder.findChildViewById(R.id.title_bar, rootView);
                                        if (titleBarWrapper2 != null) {
                                            i2 = R.id.tv_nickname;
                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tv_nickname, rootView);
                                            if (appCompatTextView5 != null) {
                                                i2 = R.id.tv_nickname_message;
                                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tv_nickname_message, rootView);
                                                if (appCompatTextView6 != null) {
                                                    i2 = R.id.tv_server;
                                                    AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tv_server, rootView);
                                                    if (appCompatTextView7 != null) {
                                                        i2 = R.id.tv_sign;
                                                        AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tv_sign, rootView);
                                                        if (appCompatTextView8 != null) {
                                                            i2 = R.id.tv_vip;
                                                            AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.tv_vip, rootView);
                                                            if (appCompatImageView6 != null) {
                                                                FrameLayout frameLayout2 = (FrameLayout) rootView;

                                                                // The root must be a FrameLayout; ContentBinding
                                                                // receives it and the fourteen views in lookup
                                                                // order.
                                                                this.binding = new ContentBinding(frameLayout2, recyclerView5, recyclerView6, recyclerView7, appCompatImageView4, appCompatImageView5, recyclerView8, linearLayoutCompat2, swipeRefreshLayout2, titleBarWrapper2, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatImageView6);
                                                                // Once the content is set, onCreate queues the
                                                                // user-info request and registers a
                                                                // MeActivityActions for pull-to-refresh, the same
                                                                // class bindUserInfo gives the adapters. It then
                                                                // queues the "my" page request to MeActivityCallback
                                                                // 0 and gives the title bar's right icon
                                                                // MeClickListener 5.
                                                                setContentView(frameLayout2);

                                                                //加载用户统计信息
                                                                loadCounters();

                                                                ((SwipeRefreshLayout) binding.toolbarView).setOnRefreshListener(new MeActivityActions(this));

                                                                //加载页面
                                                                ApiClient.getService().getPage("my")
                                                                        .enqueue(new MeActivityCallback(this, 0));

                                                                ((TitleBarWrapper) binding.statusView).setRightIconClick(new MeClickListener(this, 5));
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a view lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the view references; bindUserInfo and refreshVip both dereference binding and
        // would throw if they ran after this.
        this.binding = null;
    }

    @Override
    public final void onEventMainThread(EventMessage eventMessage) {
        // The base handler sees every message, null included; only type 3 reloads the counters
        // here.
        super.onEventMainThread(eventMessage);
        if (eventMessage == null) return;
        if (eventMessage.getType() == 3) {
            loadCounters();
        }
    }

}
