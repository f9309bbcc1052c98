/*
 * Builds a list screen with a refresh layout, a sub-type RecyclerView and a vertical list, then
 * requests the top-level activity categories. onCreateView looks up each required child and wraps
 * them in a ScreenBinding. It gives a separate ActivitySubFragmentListener to refresh, to
 * load-more and to the ActivityAdapter, and sends the category response to an
 * ActivitySubFragmentCallback. updateEmptyState reads the binding and pageNo, so it works only
 * between onCreateView and onDestroyView, while binding is non-null.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ActivityAdapter;
import app.ui.adapter.ActivityTypeAdapter;
import app.network.ApiClient;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.widget.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.BaseFragment;
import app.view.ViewFinder;

/** 子活动列表页 */
public class ActivitySubFragment extends BaseFragment {
  public static final int DEFAULT_TYPE = 0;
  public androidx.appcompat.widget.ScreenBinding binding;
  public ActivityAdapter adapter;
  public LinearLayoutManager layoutManager;
  public String query = "";

  public ActivityTypeAdapter itemAdapter = null;

  /**
   * Current page, starting at 1; updateEmptyState changes visibility only while this is 1.
   */
  public int pageNo = 1;
  public int loadedCount = 0;

  public List items = new ArrayList<>();
  public final ArrayList itemList = new ArrayList<>();

  // On the first page, shows the list when there is data and the empty view otherwise
  public static void updateEmptyState(ActivitySubFragment fragment, boolean hasData) {
    // With pageNo 2 nothing changes for either hasData value, so rows from earlier pages stay
    // visible. If either view is null, the data branch falls through to the block below, whose
    // identical null check skips it too.
    if (hasData && fragment.pageNo == 1) {
      androidx.appcompat.widget.ScreenBinding binding = fragment.binding;
      View list = (RecyclerView) binding.f;
      if (list != null && (EmptyWrapper) binding.c != null) {
        list.setVisibility(View.VISIBLE);
        ((EmptyWrapper) fragment.binding.c).setVisibility(View.GONE);
        return;
      }
    }
    if (fragment.pageNo == 1) {
      androidx.appcompat.widget.ScreenBinding binding = fragment.binding;
      View list = (RecyclerView) binding.f;
      if (list != null && (EmptyWrapper) binding.c != null) {
        list.setVisibility(View.GONE);
        ((EmptyWrapper) fragment.binding.c).setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_activity_sub, parent, false);
    // id always names the view being looked up next, so a null lookup makes the exception below
    // report exactly that view; a layout lacking the refresh layout fails with the refreshLayout
    // resource name.
    int id = R.id.emptyBox;
    EmptyWrapper emptyWrapper = (EmptyWrapper) ViewFinder.findChildViewById(R.id.emptyBox, view);
    if (emptyWrapper != null) {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(R.id.refreshLayout, view);
      if (refreshLayout != null) {
        id = R.id.subTypeRecyclerView;
        RecyclerView tabList = (RecyclerView) ViewFinder.findChildViewById(R.id.subTypeRecyclerView, view);
        if (tabList != null) {
          id = R.id.verticalRecyclerView;
          RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.verticalRecyclerView, view);
          if (recyclerView != null) {
            binding = new androidx.appcompat.widget.ScreenBinding((LinearLayoutCompat) view, emptyWrapper, refreshLayout,
                tabList, recyclerView, 2);

            // Three separate listener objects are created, each holding this fragment: one for
            // pull-to-refresh, one for load-more and one for the adapter.
            refreshLayout.setOnRefreshListener(new ActivitySubFragmentListener(this));
            refreshLayout.setOnLoadMoreListener(new ActivitySubFragmentListener(this));
            adapter = new ActivityAdapter(new ActivitySubFragmentListener(this));
            ((RecyclerView) binding.f).setAdapter(adapter);

            //初始化数据
            HashMap<String, Object> params = new HashMap<>();
            // Asks for the first page of up to 100 top-level categories of the activity module.
            // The callback holds this fragment so it can update the screen when the asynchronous
            // enqueue answers.
            params.put("pageNo", 1);
            params.put("pageSize", 100);
            params.put("topLevel", true);
            params.put("module", "activity");
            ApiClient.getService().getCategoryList(params).enqueue(new ActivitySubFragmentCallback(this, 0));
            return binding.root();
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
    // Dropping the view references lets the destroyed view tree be released; the next onCreateView
    // builds new ones.
    binding = null;
    layoutManager = null;
    itemAdapter = null;
  }
}
