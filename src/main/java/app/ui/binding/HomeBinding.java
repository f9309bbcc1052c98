/*
 * Holds the view references of the home drawer layout and only stores what its constructor
 * receives. Each parameter is copied into a field of the same name except content, which becomes
 * componentContainer. The root is private and reached only through getRoot. drawerLayout is a
 * separate public field of the same type.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.widget.EmptyWrapper;
import com.smart.nearby.widget.TitleBarWrapper;

/**
 * View binding of activity_home (HomeActivity): drawer root, tab strip, sort bar, lists and refresh layout.
 */
public final class HomeBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Private, so getRoot is the only way to read it.
     */
    private final DrawerLayout rootView;

    /**
     * The four tab buttons are stored in parameter order, btnTab1 to btnTab4.
     */
    public final AppCompatTextView btnTab1;
    public final AppCompatTextView btnTab2;
    public final AppCompatTextView btnTab3;
    public final AppCompatTextView btnTab4;
    /** Scroll container of the page. */
    public final NestedScrollView container;
    /** Column that the page's menu grids are added to. */
    public final LinearLayoutCompat componentContainer;
    /**
     * Kept apart from rootView; the constructor takes both as separate arguments.
     */
    public final DrawerLayout drawerLayout;
    /**
     * Stored as given; this class does not show or hide it.
     */
    public final EmptyWrapper empty;
    public final AppCompatImageView ivLocation;
    public final AppCompatImageView ivLocationBlue;
    public final LinearLayoutCompat layoutActivityTab;
    public final LinearLayoutCompat layoutTab;
    /**
     * One of two RecyclerViews on the page; venueList is the other.
     */
    public final RecyclerView listContent;
    public final SmartRefreshLayout refreshLayout;
    public final TitleBarWrapper titleBar;
    /** Category bar: shows the chosen category and opens the category popup. */
    public final AppCompatTextView tvPriceDown;
    /**
     * Stored as given; this class attaches no behaviour to it.
     */
    public final AppCompatTextView tvPriceSort;
    /**
     * Stored as given, like the other sort-bar views.
     */
    public final AppCompatTextView tvPriceUp;
    /**
     * The last constructor argument, stored under the same name.
     */
    public final RecyclerView venueList;

    public HomeBinding(
            @NonNull DrawerLayout rootView,
            @NonNull AppCompatTextView btnTab1,
            @NonNull AppCompatTextView btnTab2,
            @NonNull AppCompatTextView btnTab3,
            @NonNull AppCompatTextView btnTab4,
            @NonNull NestedScrollView container,
            @NonNull LinearLayoutCompat content,
            @NonNull DrawerLayout drawerLayout,
            @NonNull EmptyWrapper empty,
            @NonNull AppCompatImageView ivLocation,
            @NonNull AppCompatImageView ivLocationBlue,
            @NonNull LinearLayoutCompat layoutActivityTab,
            @NonNull LinearLayoutCompat layoutTab,
            @NonNull RecyclerView listContent,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TitleBarWrapper titleBar,
            @NonNull AppCompatTextView tvPriceDown,
            @NonNull AppCompatTextView tvPriceSort,
            @NonNull AppCompatTextView tvPriceUp,
            @NonNull RecyclerView venueList
    ) {
        this.rootView = rootView;
        this.btnTab1 = btnTab1;
        this.btnTab2 = btnTab2;
        this.btnTab3 = btnTab3;
        this.btnTab4 = btnTab4;
        this.container = container;
        // The content argument is stored under the name componentContainer; match it by position
        // when constructing.
        this.componentContainer = content;
        this.drawerLayout = drawerLayout;
        this.empty = empty;
        this.ivLocation = ivLocation;
        this.ivLocationBlue = ivLocationBlue;
        this.layoutActivityTab = layoutActivityTab;
        this.layoutTab = layoutTab;
        this.listContent = listContent;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.tvPriceDown = tvPriceDown;
        this.tvPriceSort = tvPriceSort;
        this.tvPriceUp = tvPriceUp;
        this.venueList = venueList;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the private rootView, not the drawerLayout field, even though both have the same
        // type.
        return rootView;
    }
}
