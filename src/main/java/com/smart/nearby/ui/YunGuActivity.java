/*
 * Screen that lists venues in a two-column staggered grid with pull-to-refresh and load-more.
 * onCreate checks that each required child view exists, builds the binding, and wires one
 * YunGuListener class as the refresh, load-more and item listener. It then triggers an auto
 * refresh and separately requests the venue module list, handled by VenueListCallback.
 * updateEmptyState switches between the list and the empty view, and the binding is dropped in
 * onDestroy.
 */
package com.smart.nearby.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.R;
import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.widget.EmptyWrapper;
import com.smart.nearby.widget.TitleBarWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.adapter.VenueAdapter;
import app.ui.binding.ActivityBinding;
import app.ui.listener.ActionClickListener;
import app.network.ApiClient;
import app.text.StringUtils;
import app.view.ViewFinder;

public class YunGuActivity extends BaseActivity {
    public static final int DEFAULT_SCOPE = 0;
    public ActivityBinding binding;
    /**
     * Pages are counted from 1, matching the pageNo used by the module request below.
     */
    public int currentPage = 1;
    public VenueAdapter adapter;
    public List list;
    public int loadCount = 0;
    public final ArrayList dataList = new ArrayList<>();
    public StaggeredGridLayoutManager layoutManager = null;
    public PopupWindow popupWindow;

    public String title = "";

    public YunGuActivity() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_yungu, null, false);
        LinearLayoutCompat root = (LinearLayoutCompat) rootView;
        // missingId always names the view being looked up, so when a lookup returns null, the
        // throw below reports exactly that view. For example, if the refresh layout is absent, the
        // message names refreshLayout.
        int missingId = R.id.emptyBox;
        EmptyWrapper emptyWrapper = (EmptyWrapper) ViewFinder.findChildViewById(R.id.emptyBox, rootView);
        if (emptyWrapper != null) {
            missingId = R.id.llFilter;
            LinearLayoutCompat contentLayout = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.llFilter, rootView);
            if (contentLayout != null) {
                missingId = R.id.refreshLayout;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(R.id.refreshLayout, rootView);
                if (refreshLayout != null) {
                    missingId = R.id.titleBarWrapper;
                    TitleBarWrapper titleBar = (TitleBarWrapper) ViewFinder.findChildViewById(R.id.titleBarWrapper, rootView);
                    if (titleBar != null) {
                        missingId = R.id.tvFilter;
                        AppCompatTextView textView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvFilter, rootView);
                        if (textView != null) {
                            missingId = R.id.vFilterDown;
                            AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.vFilterDown, rootView);
                            if (imageView != null) {
                                missingId = R.id.venueRecyclerView;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.venueRecyclerView, rootView);
                                if (recyclerView != null) {
                                    // The binding is built only once all seven children are found;
                                    // the root is set as content after that.
                                    binding = new ActivityBinding(root, emptyWrapper, contentLayout, refreshLayout, titleBar, textView, imageView, recyclerView);
                                    setContentView(root);

                                    // A non-empty TITLE extra wins; otherwise the resource title
                                    // is used with its line breaks removed, so a two-line label
                                    // shows on one line in the title bar.
                                    if (StringUtils.isNotEmpty(getIntent().getStringExtra("TITLE"))) {
                                        binding.titleBar.setTitleText(getIntent().getStringExtra("TITLE"));
                                    } else {
                                        binding.titleBar.setTitleText(getString(R.string.title_yun_gu).replace("\n", ""));
                                    }

                                    SmartRefreshLayout bindingRefreshLayout = binding.refreshLayout;
                                    bindingRefreshLayout.setOnRefreshListener(new YunGuListener(this));
                                    bindingRefreshLayout.setOnLoadMoreListener(new YunGuListener(this));
                                    // Two columns, each with items laid out vertically.
                                    layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    // GAP_HANDLING_NONE stops the grid from moving items between
                                    // columns to fill gaps after scrolling.
                                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                    binding.recyclerView.setLayoutManager(layoutManager);
                                    adapter = new VenueAdapter(new YunGuListener(this));
                                    binding.recyclerView.setAdapter(adapter);
                                    // autoRefresh fires the refresh listener set above, so the
                                    // first page loads without a manual pull.
                                    binding.refreshLayout.autoRefresh();
                                    binding.titleText.setOnClickListener(new ActionClickListener(11, this));

                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("pageNo", 1);
                                    // pageSize 99 asks for up to 99 modules in one page, with no
                                    // paging for this list.
                                    params.put("pageSize", 99);
                                    params.put("module", "venue");
                                    ApiClient.getService().getModuleList(params).enqueue(new VenueListCallback(this, 0));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required child was not found; the exception message names its
        // resource.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static void updateEmptyState(YunGuActivity activity, boolean hasData) {
        // Both views must exist for either state to be shown; if either is null the visibility
        // stays as it was.
        if (hasData && activity.binding.recyclerView != null && activity.binding.emptyWrapper != null) {
            activity.binding.recyclerView.setVisibility(View.VISIBLE);
            activity.binding.emptyWrapper.setVisibility(View.GONE);
        } else if (activity.binding.recyclerView != null && activity.binding.emptyWrapper != null) {
            activity.binding.recyclerView.setVisibility(View.GONE);
            activity.binding.emptyWrapper.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The binding is cleared after super.onDestroy, so a later call to updateEmptyState on
        // this activity would find binding null.
        binding = null;
    }
}
