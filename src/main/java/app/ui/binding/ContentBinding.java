/*
 * Holds the views of one of two layouts, chosen by which constructor runs: one sets variant to 0,
 * the other to 1, and the same fields then hold views of different concrete types. Fields are
 * typed as View or ViewGroup so both layouts fit. getRoot reads variant to return either
 * headerView as a FrameLayout or rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smart.nearby.widget.TitleBarWrapper;

/**
 * 内容页面视图绑定类
 * <p>
 * 该类由两种布局共用，通过 {@link #variant} 区分，
 * 持有列表、图片、文本等控件引用。
 * </p>
 */
public final class ContentBinding implements androidx.viewbinding.ViewBinding {

    /** 布局类型：0 以 headerView 为根，1 以 rootLayout 为根 */
    public final int variant;

    /** 类型 0 的根布局（FrameLayout），类型 1 中为按钮 */
    public final View headerView;

    /** 列表容器 */
    public final ViewGroup listContainer;

    /** 网格容器 */
    public final ViewGroup gridContainer;

    /** 底部容器 */
    public final ViewGroup footerContainer;

    /** 头像图 */
    public final AppCompatImageView avatarImage;

    /** 分隔视图 */
    public final View dividerView;

    /** 空态容器 */
    public final ViewGroup emptyContainer;

    /** 类型 1 的根布局 */
    public final LinearLayoutCompat rootLayout;

    /** 工具区（刷新布局或文本） */
    public final View toolbarView;

    /** 状态区（标题栏或文本） */
    public final View statusView;

    /** 名称文本 */
    public final AppCompatTextView nameText;

    /** 副标题文本 */
    public final AppCompatTextView subtitleText;

    /** 价格文本 */
    public final AppCompatTextView priceText;

    /** 操作文本 */
    public final AppCompatTextView actionText;

    /** 标记视图 */
    public final View badgeView;

    /**
     * 类型 1 的构造方法
     */
    public ContentBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull AppCompatButton headerView,
            @NonNull AppCompatImageView avatarImage,
            @NonNull LinearLayoutCompat listContainer,
            @NonNull LinearLayoutCompat gridContainer,
            @NonNull LinearLayoutCompat footerContainer,
            @NonNull LinearLayoutCompat emptyContainer,
            @NonNull LinearLayoutCompat dividerView,
            @NonNull LinearLayoutCompat badgeView,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView actionText,
            @NonNull AppCompatTextView toolbarView,
            @NonNull AppCompatTextView statusView
    ) {

        // The type-1 caller passes rootLayout first and headerView second, an order unlike the
        // type-0 constructor, so arguments must follow this signature exactly; here headerView is
        // a button and the containers are LinearLayoutCompat.
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.avatarImage = avatarImage;
        this.listContainer = listContainer;
        this.gridContainer = gridContainer;
        this.footerContainer = footerContainer;
        this.emptyContainer = emptyContainer;
        this.dividerView = dividerView;
        this.badgeView = badgeView;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.actionText = actionText;
        this.toolbarView = toolbarView;
        this.statusView = statusView;
    }

    /**
     * 返回视图绑定的根 View
     *
     * @return 根布局
     */
    @NonNull
    @Override
    public final View getRoot() {
        // Variant 0 casts headerView to FrameLayout, which holds only because the type-0
        // constructor accepts a FrameLayout there; variant 1 and any other value fall to
        // rootLayout.
        switch (variant) {
            case 0:
                return (FrameLayout) headerView;
            default:
                return rootLayout;
        }
    }

    /**
     * 类型 0 的构造方法
     */
    public ContentBinding(
            @NonNull FrameLayout headerView,
            @NonNull RecyclerView listContainer,
            @NonNull RecyclerView gridContainer,
            @NonNull RecyclerView footerContainer,
            @NonNull AppCompatImageView avatarImage,
            @NonNull AppCompatImageView dividerView,
            @NonNull RecyclerView emptyContainer,
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull SwipeRefreshLayout toolbarView,
            @NonNull TitleBarWrapper statusView,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView actionText,
            @NonNull AppCompatImageView badgeView
    ) {

        // rootLayout is also set in this layout but is not what getRoot returns. Code reading the
        // containers must check variant before casting, since listContainer is a RecyclerView here
        // but a LinearLayoutCompat in type 1.
        this.variant = 0;
        this.headerView = headerView;
        this.listContainer = listContainer;
        this.gridContainer = gridContainer;
        this.footerContainer = footerContainer;
        this.avatarImage = avatarImage;
        this.dividerView = dividerView;
        this.emptyContainer = emptyContainer;
        this.rootLayout = rootLayout;
        // toolbarView and statusView hold a SwipeRefreshLayout and a TitleBarWrapper here, but
        // text views in type 1.
        this.toolbarView = toolbarView;
        this.statusView = statusView;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.actionText = actionText;
        // badgeView is an image view here and a LinearLayoutCompat in type 1.
        this.badgeView = badgeView;
    }

}
