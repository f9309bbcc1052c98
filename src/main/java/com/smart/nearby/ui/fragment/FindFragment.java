/*
 * Lists posts in a two-column staggered grid, filtered by the keyword given at construction, with
 * two tab texts that switch between the default and the latest ordering. onCreateView checks six
 * child views in turn and builds the binding. It wires the click, refresh and load-more listeners
 * and the PostAdapter, then calls loadPosts for the first page. loadPosts reads pageNo, keyword
 * and isLatestSort. toggleSort changes these before asking for a refresh, so the next load uses
 * the new order from page 1. Every method that touches binding must run only between onCreateView
 * and onDestroyView.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.adapter.PostAdapter;
import app.network.ApiClient;
import app.network.PostApi;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.PageBean;
import com.smart.nearby.ui.bean.PostBean;
import com.smart.nearby.widget.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.view.ViewFinder;
import retrofit2.Call;

public class FindFragment extends BaseFragment {
  public static final int DEFAULT_TYPE = 0;
  public com.google.android.material.datepicker.FindBinding binding;
  public PostAdapter adapter;
  public StaggeredGridLayoutManager layoutManager;

  public String keyword = "";
  /**
   * The 1-based page that loadPosts requests; toggleSort resets it to 1.
   */
  public int pageNo = 1;
  public int pageCount = 0;
  /**
   * In loadPosts, false selects getPosts and true selects getLatestPosts.
   */
  public boolean isLatestSort = false;
  public List items = new ArrayList<>();
  public final ArrayList cachedItems = new ArrayList<>();

  public FindFragment(String searchKeyword) {
    this.keyword = searchKeyword;
  }

  // Shows the list when there is data and the empty view otherwise
  public static void updateEmptyState(FindFragment fragment, boolean hasData) {
    // Unlike the waterfall screens, there is no page check here, so an empty result on any page,
    // such as page 3, hides the list and shows the empty view. If either view is null, both
    // branches skip.
    if (hasData) {
      com.google.android.material.datepicker.FindBinding binding = fragment.binding;
      View list = (RecyclerView) binding.d;
      if (list != null && (EmptyWrapper) binding.b != null) {
        list.setVisibility(View.VISIBLE);
        ((EmptyWrapper) fragment.binding.b).setVisibility(View.GONE);
        return;
      }
    }
    com.google.android.material.datepicker.FindBinding binding = fragment.binding;
    View list = (RecyclerView) binding.d;
    if (list != null && (EmptyWrapper) binding.b != null) {
      list.setVisibility(View.GONE);
      ((EmptyWrapper) fragment.binding.b).setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup parent,
      final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_find, parent, false);
    // id follows each lookup so the exception names the first missing view, in the order emptyBox,
    // llTab, noteRecyclerView, refreshLayout, tvFind, tvFollow, venueRecyclerView.
    int id = R.id.emptyBox;
    EmptyWrapper emptyWrapper = (EmptyWrapper) ViewFinder.findChildViewById(R.id.emptyBox, view);
    if (emptyWrapper != null) {
      id = R.id.llTab;
      LinearLayoutCompat root1 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.llTab, view);
      if (root1 != null) {
        id = R.id.noteRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.noteRecyclerView, view);
        if (recyclerView != null) {
          id = R.id.refreshLayout;
          SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(R.id.refreshLayout, view);
          if (refreshLayout != null) {
            id = R.id.tvFind;
            AppCompatTextView tabFirst = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvFind, view);
            if (tabFirst != null) {
              id = R.id.tvFollow;
              AppCompatTextView tabSecond = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvFollow, view);
              if (tabSecond != null) {
                id = R.id.venueRecyclerView;
                RecyclerView recycler1 = (RecyclerView) ViewFinder.findChildViewById(R.id.venueRecyclerView, view);
                if (recycler1 != null) {
                  this.binding = new com.google.android.material.datepicker.FindBinding((LinearLayoutCompat) view,
                      emptyWrapper, root1, recyclerView, refreshLayout, tabFirst, tabSecond, recycler1);
                  // Both click listeners hold this fragment and are told apart only by the int
                  // passed in.
                  tabFirst.setOnClickListener(new FindClickListener(this, 0));
                  tabSecond.setOnClickListener(new FindClickListener(this, 1));

                  refreshLayout.setOnRefreshListener(new FindRefreshListener(this));
                  refreshLayout.setOnLoadMoreListener(new FindRefreshListener(this));

                  layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                  layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                  recyclerView.setLayoutManager(layoutManager);

                  adapter = new PostAdapter(new FindRefreshListener(this));
                  recyclerView.setAdapter(adapter);

                  // Load initial data
                  loadPosts();

                  // Returns the inflated root directly; the binding was built around that same
                  // view.
                  return view;
                }
              }
            }
          }
        }
      }
    }
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
    throw new NullPointerException(message);
  }

  /**
   * Requests a page of 10 for the current pageNo and keyword. Only the call that matches
   * isLatestSort is enqueued, and a PageCallback holding this fragment handles its answer.
   */
  public final void loadPosts() {
    // Load one page of posts in the current sort order
    PostApi api = ApiClient.getService();
    Call<BaseBean<PageBean<PostBean>>> postCall = api.getPosts(pageNo, 10, keyword);
    if (isLatestSort) {
      postCall = api.getLatestPosts(pageNo, 10, keyword);
    }
    postCall.enqueue(new PageCallback(this, 4));
  }

  /**
   * The colors are chosen from the value before the flip. Example: with isLatestSort false, the
   * first text view becomes 0xFF888888 in normal weight and the second becomes 0xFF000000 in bold,
   * and then the flag becomes true. Calling again reverses both.
   */
  public final void toggleSort() {
    // Toggle between first and second tab styles
    ((AppCompatTextView) binding.f).setTextColor(isLatestSort ? 0xFF000000 : 0xFF888888);
    ((AppCompatTextView) binding.g).setTextColor(isLatestSort ? 0xFF888888 : 0xFF000000);
    ((AppCompatTextView) binding.f).setTypeface(null, isLatestSort ? Typeface.BOLD : Typeface.NORMAL);
    ((AppCompatTextView) binding.g).setTypeface(null, isLatestSort ? Typeface.NORMAL : Typeface.BOLD);

    isLatestSort = !isLatestSort;
    // Refresh data
    pageNo = 1;
    // Clearing items and resetting pageNo before autoRefresh means the refresh starts from page 1
    // with no rows left over from the old ordering.
    items.clear();
    ((SmartRefreshLayout) binding.e).autoRefresh();
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // The binding is released with the view, so calling updateEmptyState or toggleSort before the
    // next onCreateView would dereference null.
    binding = null;
  }
}
