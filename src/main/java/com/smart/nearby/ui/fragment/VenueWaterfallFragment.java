/*
 * Same category screen as the plain venue list, but venues are laid out in a two-column staggered
 * waterfall. onCreateView finds the required child views in order, builds a ListRefreshBinding and
 * reads "ID" and "DATA" from the arguments. It then installs the grid manager and wires
 * VenueWaterfallListener instances to refresh, load-more and both adapters. The category row is
 * shown only for a non-empty "DATA" list, and autoRefresh starts the first load. updateEmptyView
 * uses page to decide whether the empty box may replace the grid. The binding is valid only while
 * the view exists.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.BaseFragment;
import app.ui.adapter.CategoryFilterAdapter;
import app.ui.adapter.VenueAdapter;
import app.ui.binding.ListRefreshBinding;
import app.view.ViewFinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.widget.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class VenueWaterfallFragment extends BaseFragment {

    public static final int DEFAULT_FLAG = 0;

    public CategoryFilterAdapter horizontalAdapter;
    public VenueAdapter venueAdapter;
    /**
     * Set with lastId from the "ID" argument during onCreateView.
     */
    public String venueId = "";
    public String lastId = "";
    public int page = 1;
    public int offset = 0;
    /**
     * The "DATA" argument list. Null or empty keeps the category row and bottomLayout hidden.
     */
    public List venues;
    public final ArrayList items = new ArrayList<>();
    public ListRefreshBinding binding;
    // 瀑布流布局管理器
    public StaggeredGridLayoutManager waterfallLayoutManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_venue_waterfall, container, false);
        // Each lookup first moves id to the view it needs. When one is missing, the thrown message
        // names that view, e.g. a missing line view reports line.
        int id = R.id.categoryRecyclerView;
        RecyclerView categoryList = (RecyclerView) ViewFinder.findChildViewById(R.id.categoryRecyclerView, view);
        if (categoryList != null) {
            id = R.id.emptyBox;
            EmptyWrapper emptyWrapper = (EmptyWrapper) ViewFinder.findChildViewById(R.id.emptyBox, view);
            if (emptyWrapper != null) {
                id = R.id.line;
                View placeholderView = ViewFinder.findChildViewById(R.id.line, view);
                if (placeholderView != null) {
                    id = R.id.refreshLayout;
                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(R.id.refreshLayout, view);
                    if (refreshLayout != null) {
                        id = R.id.verticalRecyclerView;
                        RecyclerView contentList = (RecyclerView) ViewFinder.findChildViewById(R.id.verticalRecyclerView, view);
                        if (contentList != null) {
                            // The root must be a LinearLayoutCompat, and the binding's rootLayout
                            // is returned at the end.
                            binding = new ListRefreshBinding((LinearLayoutCompat) view, categoryList, emptyWrapper, placeholderView, refreshLayout, contentList, 2);
                            // Requires arguments; a null bundle throws here, after the binding
                            // already exists.
                            venueId=lastId = getArguments().getString("ID");
                            venues = (List) getArguments().getSerializable("DATA");

                            // Refresh and load-more each get their own listener instance; the
                            // adapters get two more.
                            this.binding.screenListDailyRefreshLayout.setOnRefreshListener(new VenueWaterfallListener(this));
                            this.binding.screenListDailyRefreshLayout.setOnLoadMoreListener(new VenueWaterfallListener(this));


                            // Two vertical columns, with each item placed in whichever column is
                            // shorter.
                            waterfallLayoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
                            // 0 is GAP_HANDLING_NONE, so the manager does not move items between
                            // columns to close gaps after scrolling or changes.
                            waterfallLayoutManager.setGapStrategy(0);
                            // The grid manager must be set on the list before the adapter is
                            // attached just below.
                            binding.rvMsgList.setLayoutManager(waterfallLayoutManager);

                            venueAdapter = new VenueAdapter(new VenueWaterfallListener(this));
                            binding.rvMsgList.setAdapter(venueAdapter);

                            // The row shows only when "DATA" has at least one entry. Otherwise the
                            // row and bottomLayout are set to GONE.
                            if (null != venues && venues.size() > 0) {
                                binding.rvRecommendList.setVisibility(View.VISIBLE);
                                binding.bottomLayout.setVisibility(View.VISIBLE);
                                // context is the field from BaseFragment. The category row scrolls
                                // horizontally, unlike the grid.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                                binding.rvRecommendList.setLayoutManager(layoutManager);
                                horizontalAdapter = new CategoryFilterAdapter(new VenueWaterfallListener(this));
                                binding.rvRecommendList.setAdapter(horizontalAdapter);
                                // The adapter shares the same list object as venues and redraws
                                // once after it is assigned.
                                horizontalAdapter.items=this.venues;
                                horizontalAdapter.notifyDataSetChanged();
                            }else{
                                //gone
                                this.binding.rvRecommendList.setVisibility(View.GONE);
                                this.binding.bottomLayout.setVisibility(View.GONE);
                            }
                            // Triggers the refresh listener set above, which starts the first page
                            // load.
                            this.binding.screenListDailyRefreshLayout.autoRefresh();
                            return binding.rootLayout;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Creation fails here with the missing view's resource name instead of returning a partly
        // bound layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view, so updateEmptyView would fail if called after this.
        binding = null;
    }

    /**
     * Only page 1 changes visibility. With hasData the grid shows and the empty box hides; with no
     * data the empty box replaces the grid. On any later page, both stay as they are.
     */
    public static void updateEmptyView(VenueWaterfallFragment fragment, boolean hasData) {
        if (hasData&&fragment.page==1&&fragment.binding.rvMsgList != null&&fragment.binding.emptyWrapper != null) {
            fragment.binding.rvMsgList.setVisibility(View.VISIBLE);
            fragment.binding.emptyWrapper.setVisibility(View.GONE);
            return;
        }

        if(fragment.page==1&&fragment.binding.rvMsgList != null&&fragment.binding.emptyWrapper != null){
            fragment.binding.rvMsgList.setVisibility(View.GONE);
            fragment.binding.emptyWrapper.setVisibility(View.VISIBLE);
        }
    }
}
