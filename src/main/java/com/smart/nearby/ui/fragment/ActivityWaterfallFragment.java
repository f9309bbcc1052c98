/*
 * Shows one category's activities in a two-column staggered grid with pull-to-refresh and
 * load-more. onCreateView uses the inflated root itself as the SmartRefreshLayout and finds the
 * empty view and the list. It reads the category id from the arguments, wires two
 * ActivityWaterfallListener instances and the adapter, then calls autoRefresh so the first load
 * goes through the refresh listener. updateEmptyState reads binding and pageNo, so it works only
 * while the view exists.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.adapter.ActivityWaterfallAdapter;
import app.ui.binding.RefreshListBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.widget.EmptyWrapper;

import java.util.ArrayList;

import app.base.BaseFragment;
import app.view.ViewFinder;

/** 活动瀑布流列表页 */
public class ActivityWaterfallFragment extends BaseFragment {
  public RefreshListBinding binding;
  public ActivityWaterfallAdapter adapter;
  public StaggeredGridLayoutManager layoutManager;

  /**
   * onCreateView replaces this with the "ID" argument, so the fragment must be created with
   * arguments holding that key; with no arguments getArguments() returns null and that call
   * throws.
   */
  public String categoryId = "";
  public int pageNo = 1;
  public int loadedCount = 0;
  public final ArrayList items;

  public ActivityWaterfallFragment() {
    new ArrayList<>();
    items = new ArrayList<>();
  }

  // On the first page, shows the list when there is data and the empty view otherwise
  public static void updateEmptyState(ActivityWaterfallFragment fragment, boolean hasData) {
    if (hasData && fragment.pageNo == 1) {
      RefreshListBinding binding = fragment.binding;
      View list = binding.recyclerView;
      if (list != null && binding.emptyView != null) {
        list.setVisibility(View.VISIBLE);
        fragment.binding.emptyView.setVisibility(View.GONE);
        return;
      }
    }
    // Pages after the first never change visibility, so an empty later page keeps the list shown.
    // A null view in the data branch falls through to here and is skipped by the same check.
    if (fragment.pageNo == 1) {
      RefreshListBinding binding = fragment.binding;
      View list = binding.recyclerView;
      if (list != null && binding.emptyView != null) {
        list.setVisibility(View.GONE);
        fragment.binding.emptyView.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_activity_waterfall, parent, false);
    int id = R.id.emptyBox;
    EmptyWrapper emptyWrapper = (EmptyWrapper) ViewFinder.findChildViewById(R.id.emptyBox, view);
    if (emptyWrapper != null) {
      // The root view is the refresh layout itself, so it goes into the binding both as the root
      // and as the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view;
      id = R.id.verticalRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.verticalRecyclerView, view);
      if (recyclerView != null) {
        binding = new RefreshListBinding(refreshLayout, emptyWrapper, refreshLayout, recyclerView, 0);
        categoryId = getArguments().getString("ID");

        binding.refreshLayout2.setOnRefreshListener(new ActivityWaterfallListener(this));
        binding.refreshLayout2.setOnLoadMoreListener(new ActivityWaterfallListener(this));

        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the grid from moving items between its two columns to close
        // gaps, so cells keep their positions while scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new ActivityWaterfallAdapter();
        binding.recyclerView.setAdapter(adapter);

        // Fires the refresh listener the way a user pull does, showing the header while the first
        // page loads.
        binding.refreshLayout2.autoRefresh();
        return binding.refreshLayout;
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }
}
