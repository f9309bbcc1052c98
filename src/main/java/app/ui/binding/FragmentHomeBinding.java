/*
 * Holds the view references of one layout: a LinearLayoutCompat root with a refresh layout, a
 * consecutive scroller, a tab bar, a list and header views. It only stores what the constructor
 * receives, and getRoot always returns rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 首页连续滑动视图绑定类
 * <p>
 * 该类用于绑定支持 ConsecutiveScroller 的首页布局，
 * 持有下拉刷新、连续滚动、标签栏与信息流列表等核心控件引用。
 * </p>
 */
public final class FragmentHomeBinding implements androidx.viewbinding.ViewBinding {

    /** 根布局 */
    public final LinearLayoutCompat rootLayout;

    /** 推荐视频流列表 */
    public final RecyclerView rvRecommendList;

    /** 首页标题 */
    public final AppCompatTextView nickname;

    /** 首页头像 */
    public final AppCompatImageView avatar;

    /** 头部容器 */
    public final FrameLayout headerContainer;

    /** 筛选容器 */
    public final LinearLayoutCompat filterContainer;

    /** 下拉刷新布局 */
    public final SmartRefreshLayout screenListDailyRefreshLayout;

    /** 连续滚动布局 */
    public final ConsecutiveScrollerLayout consecutiveScroller;

    /** 标签栏 */
    public final TabLayout tabLayout;

    /** 底部提示文本 */
    public final AppCompatTextView footerText;

    /**
     * 构造方法
     *
     * @param rootLayout                   根布局
     * @param rvRecommendList              推荐视频流列表
     * @param headerTitle                  首页标题
     * @param avatar                       头像
     * @param bannerContainer              头部容器
     * @param toolbarLayout                筛选容器
     * @param screenListDailyRefreshLayout 下拉刷新布局
     * @param consecutiveScroller          连续滚动布局
     * @param tabLayout                    标签栏
     * @param footerText                   底部提示文本
     */
    public FragmentHomeBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull RecyclerView rvRecommendList,
            @NonNull AppCompatTextView headerTitle,
            @NonNull AppCompatImageView avatar,
            @NonNull FrameLayout bannerContainer,
            @NonNull LinearLayoutCompat toolbarLayout,
            @NonNull SmartRefreshLayout screenListDailyRefreshLayout,
            @NonNull ConsecutiveScrollerLayout consecutiveScroller,
            @NonNull TabLayout tabLayout,
            @NonNull AppCompatTextView footerText
    ) {

        // Each argument is stored unchanged, and the fields are final, so one instance describes
        // one inflated layout for its whole life.
        this.rootLayout = rootLayout;
        this.rvRecommendList = rvRecommendList;
        // Parameter and field names differ here: headerTitle is stored as nickname,
        // bannerContainer becomes headerContainer and toolbarLayout becomes filterContainer.
        // Callers must pass arguments by position, not by field name.
        this.nickname = headerTitle;
        this.avatar = avatar;
        this.headerContainer = bannerContainer;
        this.filterContainer = toolbarLayout;
        // The refresh layout and the consecutive scroller are separate references; nothing here
        // links them.
        this.screenListDailyRefreshLayout = screenListDailyRefreshLayout;
        this.consecutiveScroller = consecutiveScroller;
        this.tabLayout = tabLayout;
        this.footerText = footerText;
    }

    /**
     * 返回视图绑定的根 View
     *
     * @return 根布局
     */
    @NonNull
    @Override
    public final View getRoot() {
        // Returns the first constructor argument, not the refresh or scroll container.
        return rootLayout;
    }

}
