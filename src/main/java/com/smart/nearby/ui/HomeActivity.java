/*
 * Builds a home screen inside a drawer layout, with four category tabs, a two-option sort bar and
 * two two-column lists filled by paged network requests. onCreate checks every required view,
 * builds HomeBinding, requests the venue module list, wires the listeners and selects the tab
 * given by the INDEX extra. selectTab resets the sort state and calls toggleSortMode, which resets
 * paging and starts a refresh. loadPosts chooses the request from tabIndex, sortAscending and
 * page. These fields are shared state among the methods, and the activity itself is handed to
 * every callback and listener object they create.
 */
package com.smart.nearby.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.R;
import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.PageBean;
import com.smart.nearby.ui.bean.PostBean;
import com.smart.nearby.widget.EmptyWrapper;
import com.smart.nearby.widget.TitleBarWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.ui.adapter.PostAdapter;
import app.ui.adapter.VenueAdapter;
import app.ui.binding.HomeBinding;
import app.network.ApiClient;
import app.network.PostApi;

import app.text.StringUtils;
import app.view.ViewFinder;

import retrofit2.Call;

public class HomeActivity extends BaseActivity {
    public HomeBinding binding;
    /**
     * Page number sent with each list request, starting at 1. toggleSortMode resets it to 1.
     */
    public int page = 1;
    public int loadMode = 0;
    public List pageItems = new ArrayList();
    public final ArrayList posts = new ArrayList();
    public List pageBeans = new ArrayList();
    public final ArrayList postItems = new ArrayList();
    public PostAdapter pageAdapter;
    public VenueAdapter postAdapter;
    public StaggeredGridLayoutManager layoutManager = null;
    public StaggeredGridLayoutManager postLayoutManager = null;
    /**
     * Search text sent with the brand request on tab 3. It starts empty.
     */
    public String keyword = "";
    public PopupWindow popupWindow;
    /**
     * Category keys indexed by tabIndex for the theme and post requests, so tabIndex has to stay
     * within 0–3.
     */
    public final List categories = Arrays.asList("education", "heath", "club", "yungu");
    /**
     * False selects the plain post list and true the sorted one. toggleSortMode flips it after
     * painting the sort labels from the old value.
     */
    public boolean sortAscending = false;
    /**
     * Current tab, from 0 to 3. Tab 3 loads brands instead of posts.
     */
    public int tabIndex = 0;
    public List bannerList;

    public static final int DEFAULT_INDEX = 0;

    /**
     * When show is true, venueList is shown and the empty
     * view hidden; when false, the reverse. If either view is null, nothing changes.
     */
    public static void setPrimaryListVisible(HomeActivity homeActivity, boolean show) {
        if (show && homeActivity.binding.venueList != null && homeActivity.binding.empty != null) {
            homeActivity.binding.venueList.setVisibility(View.VISIBLE);
            homeActivity.binding.empty.setVisibility(View.GONE);
        } else {
            if (homeActivity.binding.venueList == null || homeActivity.binding.empty == null) {
                return;
            }
            homeActivity.binding.venueList.setVisibility(View.GONE);
            homeActivity.binding.empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Follows the same rule as setPrimaryListVisible but for listContent. Both methods drive the
     * one shared empty view, so whichever runs last decides its visibility.
     */
    public static void setSecondaryListVisible(HomeActivity homeActivity, boolean show) {
        if (show && homeActivity.binding.listContent != null && homeActivity.binding.empty != null) {
            homeActivity.binding.listContent.setVisibility(View.VISIBLE);
            homeActivity.binding.empty.setVisibility(View.GONE);
        } else {
            if (homeActivity.binding.listContent == null || homeActivity.binding.empty == null) {
                return;
            }
            homeActivity.binding.listContent.setVisibility(View.GONE);
            homeActivity.binding.empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Precondition: index must be 0–3. Any other value skips the title and highlight updates, and
     * categories.get then throws IndexOutOfBoundsException.
     */
    public final void selectTab(int index) {
        loadMode = 0;
        tabIndex = index;
        sortAscending = false;
        
        if (index == 0) {
            // Each title comes from a string resource with newlines turned into tabs. Tab 1 reads
            // home_tab_3 and tab 3 reads home_tab_1.
            binding.titleBar.setTitleText(StringUtils.replace(getString(R.string.home_tab_0), "\n", "\t"));
            updateTabSelection(binding.btnTab1);
        } else if (index == 1) {
            binding.titleBar.setTitleText(StringUtils.replace(getString(R.string.home_tab_3), "\n", "\t"));
            updateTabSelection(binding.btnTab2);
        } else if (index == 2) {
            binding.titleBar.setTitleText(StringUtils.replace(getString(R.string.home_tab_2), "\n", "\t"));
            updateTabSelection(binding.btnTab3);
        } else if (index == 3) {
            binding.titleBar.setTitleText(StringUtils.replace(getString(R.string.home_tab_1), "\n", "\t"));
            updateTabSelection(binding.btnTab4);
        }
        
        // Tab 3 swaps the sort bar for the activity tab bar. Tabs 0–2 show the sort bar instead.
        binding.layoutTab.setVisibility(index == 3 ? View.GONE : View.VISIBLE);
        binding.layoutActivityTab.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
        // Scrolls the content back to the top so that a newly selected tab starts at its first
        // item.
        binding.container.scrollTo(0, 0);
        
        // toggleSortMode flips the flag back, so the first sort option ends up selected.
        sortAscending = true;
        toggleSortMode();
        // Theme request for the new tab's category key; HomeThemeCallback receives this activity.
        ApiClient.getService().getCategoryTheme((String) categories.get(tabIndex)).enqueue(new HomeThemeCallback(this));
    }

    /**
     * The labels are painted from the value before the flip. Example: entering with true makes
     * tvPriceSort black and bold and tvPriceUp gray, then the flag becomes false, so loadPosts
     * uses getPostList. The next call paints the reverse and sets true, which switches loadPosts
     * to getSortedPostList.
     */
    public final void toggleSortMode() {
        binding.tvPriceSort.setTextColor(sortAscending ? Color.BLACK : Color.GRAY);
        binding.tvPriceUp.setTextColor(sortAscending ? Color.GRAY : Color.BLACK);
        binding.tvPriceSort.setTypeface(null, sortAscending ? Typeface.BOLD : Typeface.NORMAL);
        binding.tvPriceUp.setTypeface(null, sortAscending ? Typeface.NORMAL : Typeface.BOLD);
        sortAscending = !sortAscending;
        // Paging restarts at 1 and both page lists are emptied before autoRefresh triggers the
        // refresh listener registered in onCreate.
        page = 1;
        pageItems.clear();
        pageBeans.clear();
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Compares by identity, so only the tab that was passed in is selected and bold. Passing a
     * view that is not one of the four tabs clears all of them.
     */
    public final void updateTabSelection(AppCompatTextView selected) {
        binding.btnTab1.setSelected(binding.btnTab1 == selected);
        binding.btnTab1.setTypeface(null, binding.btnTab1 == selected ? Typeface.BOLD : Typeface.NORMAL);
        binding.btnTab2.setSelected(binding.btnTab2 == selected);
        binding.btnTab2.setTypeface(null, binding.btnTab2 == selected ? Typeface.BOLD : Typeface.NORMAL);
        binding.btnTab3.setSelected(binding.btnTab3 == selected);
        binding.btnTab3.setTypeface(null, binding.btnTab3 == selected ? Typeface.BOLD : Typeface.NORMAL);
        binding.btnTab4.setSelected(binding.btnTab4 == selected);
        binding.btnTab4.setTypeface(null, binding.btnTab4 == selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * Builds one request per call from tabIndex, sortAscending, page and a fixed page size of 10.
     * The integer passed to HomeListCallback differs by request kind: 1 for brands, 2 for posts.
     */
    public final void loadPosts() {
        if (tabIndex == 3) {
            // Tab 3 shows venueList and hides listContent; the other tabs do the opposite.
            binding.venueList.setVisibility(android.view.View.VISIBLE);
            binding.listContent.setVisibility(android.view.View.GONE);
            
            // Brand request filtered by keyword, with a fixed type string.
            ApiClient.getService().getBrandList(page, 10, keyword, "TAYG-BRAND")
                .enqueue(new HomeListCallback(this, 1));
        } else {
            binding.venueList.setVisibility(android.view.View.GONE);
            binding.listContent.setVisibility(android.view.View.VISIBLE);
            
            PostApi api = ApiClient.getService();

            // A Retrofit Call sends nothing until enqueue is called. Building the unsorted call
            // and then replacing it when sortAscending is true therefore issues only one request.
            Call<BaseBean<PageBean<PostBean>>> call = api.getPostList(page, 10, (String) categories.get(tabIndex));
            
            if (sortAscending) {
                call = api.getSortedPostList(page, 10, (String) categories.get(tabIndex));
            }
            call.enqueue(new HomeListCallback(this, 2));
        }
    }

    public final void closeEndDrawer() {
        DrawerLayout mDrawerLayout = binding.drawerLayout;
        // closeDrawer looks the drawer up by gravity and throws when there is none.
        mDrawerLayout.closeDrawer(8388613);
    }

    /**
     * Every view lookup runs in a short-circuit chain that assigns id before each find. When a
     * find returns null, id names that view and the final throw reports it, so any missing view
     * stops creation with a NullPointerException.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();
        View root = inflater.inflate(R.layout.activity_home, null, false);
        int id = R.id.btn_tab_1;
        AppCompatTextView btnTab1 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.btn_tab_1, root);
        AppCompatTextView btnTab2;
        AppCompatTextView btnTab3;
        AppCompatTextView btnTab4;
        NestedScrollView container;
        LinearLayoutCompat content;
        if (btnTab1 != null && (btnTab2 = (AppCompatTextView) ViewFinder.findChildViewById((id = R.id.btn_tab_2), root)) != null && (btnTab3 = (AppCompatTextView) ViewFinder.findChildViewById((id = R.id.btn_tab_3), root)) != null && (btnTab4 = (AppCompatTextView) ViewFinder.findChildViewById((id = R.id.btn_tab_4), root)) != null && (container = (NestedScrollView) ViewFinder.findChildViewById((id = R.id.container), root)) != null && (content = (LinearLayoutCompat) ViewFinder.findChildViewById((id = R.id.content), root)) != null) {
            // The inflated root is itself the DrawerLayout, and it is passed to HomeBinding as
            // both root and drawerLayout.
            DrawerLayout drawerLayout = (DrawerLayout) root;
            id = R.id.drawer_nav;
            EmptyWrapper empty;
            AppCompatImageView ivLocation;
            AppCompatImageView ivLocationBlue;
            LinearLayoutCompat layoutActivityTab;
            LinearLayoutCompat layoutTab;
            RecyclerView listContent;
            SmartRefreshLayout refreshLayout;
            TitleBarWrapper titleBar;
            // drawer_nav is only checked for presence and is not kept in the binding.
            if ((LinearLayoutCompat) ViewFinder.findChildViewById(R.id.drawer_nav, root) != null && (empty = (EmptyWrapper) ViewFinder.findChildViewById((id = R.id.empty), root)) != null && (ivLocation = (AppCompatImageView) ViewFinder.findChildViewById((id = R.id.iv_location), root)) != null && (ivLocationBlue = (AppCompatImageView) ViewFinder.findChildViewById((id = R.id.iv_location_blue), root)) != null && (layoutActivityTab = (LinearLayoutCompat) ViewFinder.findChildViewById((id = R.id.layout_activity_tab), root)) != null && (layoutTab = (LinearLayoutCompat) ViewFinder.findChildViewById((id = R.id.layout_tab), root)) != null && (listContent = (RecyclerView) ViewFinder.findChildViewById((id = R.id.list_content), root)) != null && (refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById((id = R.id.refresh_layout), root)) != null && (titleBar = (TitleBarWrapper) ViewFinder.findChildViewById((id = R.id.title_bar), root)) != null) {
                id = R.id.tv_price_down;
                AppCompatTextView tvPriceDown = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tv_price_down, root);
                AppCompatTextView tvPriceSort;
                AppCompatTextView tvPriceUp;
                RecyclerView venueList;
                // v_empty and v_empty2 are likewise only checked for presence and are not stored.
                if (tvPriceDown != null && (tvPriceSort = (AppCompatTextView) ViewFinder.findChildViewById((id = R.id.tv_price_sort), root)) != null && (tvPriceUp = (AppCompatTextView) ViewFinder.findChildViewById((id = R.id.tv_price_up), root)) != null && ViewFinder.findChildViewById((id = R.id.v_empty), root) != null && (AppCompatImageView) ViewFinder.findChildViewById((id = R.id.v_empty2), root) != null && (venueList = (RecyclerView) ViewFinder.findChildViewById((id = R.id.venue_list), root)) != null) {
                    // binding must exist before selectTab and the listeners run, because they all
                    // read it.
                    this.binding = new HomeBinding(drawerLayout, btnTab1, btnTab2, btnTab3, btnTab4, container, content, drawerLayout, empty, ivLocation, ivLocationBlue, layoutActivityTab, layoutTab, listContent, refreshLayout, titleBar, tvPriceDown, tvPriceSort, tvPriceUp, venueList);
                    setContentView(drawerLayout);

                    // Module list request with pageNo 1, pageSize 99 and module venue. Its
                    // HomeListCallback gets code 0.
                    HashMap<String, Object> bannerParams = new HashMap<>();
                    bannerParams.put("pageNo", 1);
                    bannerParams.put("pageSize", 99);
                    bannerParams.put("module", "venue");
                    ApiClient.getService().getModuleList(bannerParams)
                        .enqueue(new HomeListCallback(this, 0));


                    binding.ivLocation.setOnClickListener(new HomeClickListener(this, 0));
                    binding.ivLocationBlue.setOnClickListener(new MainNavClickListener(2));

                    // The INDEX extra picks the starting tab and defaults to 0. It must be 0–3, as
                    // selectTab requires.
                    int index = getIntent().getIntExtra("INDEX", 0);
                    selectTab(index);

                    // Click codes 2–5 go to btnTab1–btnTab4 in order, 6 and 7 to the two sort
                    // labels, 1 to tvPriceDown and 0 to ivLocation.
                    binding.btnTab1.setOnClickListener(new HomeClickListener(this, 2));
                    binding.btnTab2.setOnClickListener(new HomeClickListener(this, 3));
                    binding.btnTab3.setOnClickListener(new HomeClickListener(this, 4));
                    binding.btnTab4.setOnClickListener(new HomeClickListener(this, 5));

                    binding.tvPriceSort.setOnClickListener(new HomeClickListener(this, 6));
                    binding.tvPriceUp.setOnClickListener(new HomeClickListener(this, 7));

                    // Refresh, load-more and both adapters each get their own HomeCallbacks
                    // instance, and each instance is built around this activity.
                    binding.refreshLayout.setOnRefreshListener(new HomeCallbacks(this));
                    binding.refreshLayout.setOnLoadMoreListener(new HomeCallbacks(this));
                    
                    // Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items
                    // between spans to fill gaps.
                    layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                    binding.listContent.setLayoutManager(layoutManager);
                    pageAdapter = new PostAdapter(new HomeCallbacks(this));
                    binding.listContent.setAdapter(pageAdapter);
                    
                    postLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    postLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                    binding.venueList.setLayoutManager(postLayoutManager);
                    postAdapter = new VenueAdapter(new HomeCallbacks(this));
                    binding.venueList.setAdapter(postAdapter);

                    // A second autoRefresh, issued after both adapters are attached.
                    binding.refreshLayout.autoRefresh();

                    binding.tvPriceDown.setOnClickListener(new HomeClickListener(this, 1));
                    
                    return;
                }
            }
        }
        // Reached only when a lookup failed, with id holding the resource id of the first missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Drops the view references after destroy, so any later read of binding gets null.
        binding = null;
    }
}
