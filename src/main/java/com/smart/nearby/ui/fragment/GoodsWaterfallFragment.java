/*
 * Shows goods for one category in a two-column staggered grid under a top RecyclerView, with
 * pull-to-refresh and load-more. onCreateView checks five child views in turn, builds a
 * ListRefreshBinding and reads the category id from the arguments. It wires two
 * GoodsWaterfallListener instances and the GoodsAdapter, which gets its own listener, then calls
 * autoRefresh so the first page is requested through the refresh listener. updateEmptyState reads
 * pageNo and the binding, so it works only while the view exists.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.adapter.GoodsAdapter;
import app.ui.binding.ListRefreshBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.widget.EmptyWrapper;

import java.util.ArrayList;

import app.base.BaseFragment;
import app.view.ViewFinder;

/** 商品瀑布流列表页 */
public class GoodsWaterfallFragment extends BaseFragment {
  public static final int DEFAULT_TYPE = 0;
  public ListRefreshBinding binding;
  public GoodsAdapter adapter;
  public StaggeredGridLayoutManager layoutManager;

  public String categoryId = "";
  public String keyword = "";
  public int pageNo = 1;
  public int loadedCount = 0;
  public final ArrayList items;

  public GoodsWaterfallFragment() {
    new ArrayList<>();
    items = new ArrayList<>();
  }

  // On the first page, shows the list when there is data and the empty view otherwise
  public static void updateEmptyState(GoodsWaterfallFragment fragment, boolean hasData) {
    // Example: pageNo 1 with hasData true shows the list and hides the empty view, while pageNo 2
    // changes nothing whatever hasData is. A null view makes both branches skip.
    if (hasData && fragment.pageNo == 1) {
      ListRefreshBinding binding = fragment.binding;
      View list = binding.rvMsgList;
      if (list != null && binding.emptyWrapper != null) {
        list.setVisibility(View.VISIBLE);
        fragment.binding.emptyWrapper.setVisibility(View.GONE);
        return;
      }
    }
    if (fragment.pageNo == 1) {
      ListRefreshBinding binding = fragment.binding;
      View list = binding.rvMsgList;
      if (list != null && binding.emptyWrapper != null) {
        list.setVisibility(View.GONE);
        fragment.binding.emptyWrapper.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_goods_waterfall, parent, false);
    // id follows the lookups so the exception names the first missing view, in the order
    // categoryRecyclerView, emptyBox, line, refreshLayout, verticalRecyclerView.
    int id = R.id.categoryRecyclerView;
    RecyclerView topList = (RecyclerView) ViewFinder.findChildViewById(R.id.categoryRecyclerView, view);
    if (topList != null) {
      id = R.id.emptyBox;
      EmptyWrapper emptyWrapper = (EmptyWrapper) ViewFinder.findChildViewById(R.id.emptyBox, view);
      if (emptyWrapper != null) {
        id = R.id.line;
        View gapView = ViewFinder.findChildViewById(R.id.line, view);
        if (gapView != null) {
          id = R.id.refreshLayout;
          SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(R.id.refreshLayout, view);
          if (refreshLayout != null) {
            id = R.id.verticalRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.verticalRecyclerView, view);
            if (recyclerView != null) {
              binding = new ListRefreshBinding((LinearLayoutCompat) view, topList, emptyWrapper, gapView,
                  refreshLayout, recyclerView, 0);
              // Requires arguments carrying "ID"; with no arguments at all getArguments() returns
              // null and this line throws.
              categoryId = getArguments().getString("ID");

              binding.screenListDailyRefreshLayout.setOnRefreshListener(new GoodsWaterfallListener(this));
              binding.screenListDailyRefreshLayout.setOnLoadMoreListener(new GoodsWaterfallListener(this));

              layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
              // GAP_HANDLING_NONE keeps each cell in its column instead of shifting items to close
              // gaps.
              layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
              binding.rvMsgList.setLayoutManager(layoutManager);

              adapter = new GoodsAdapter(new GoodsWaterfallListener(this));
              binding.rvMsgList.setAdapter(adapter);

              // Starts the first load through the refresh listener, as if the user had pulled, and
              // then returns the binding's root as the fragment's view.
              binding.screenListDailyRefreshLayout.autoRefresh();
              return binding.rootLayout;
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Only the binding is cleared; adapter and layoutManager keep their objects until the next
    // onCreateView replaces them.
    binding = null;
  }
}
