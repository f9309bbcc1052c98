/*
 * Shows a paged, two-column staggered list of posts from an endpoint named by the "URL" argument.
 * onCreateView resolves the views and sends refresh, load-more and item actions to
 * PostWaterfallListener. It then requests the page given by pageNo through loadPage, whose reply
 * goes to PageCallback. pageNo is shared state: updateEmptyState switches between the list and the
 * empty view only while it is 1. PostListType supplies the generic list type for Gson.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.adapter.PostAdapter;
import app.base.BaseFragment;
import app.ui.binding.RefreshListBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.ui.bean.PostBean;
import com.smart.nearby.widget.EmptyWrapper;
import app.network.ApiClient;
import app.util2.WebUtils;
import app.view.ViewFinder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostWaterfallFragment extends BaseFragment {

    public static final int NONE = 0;

    public RefreshListBinding binding;
    public PostAdapter waterfallAdapter;
    /**
     * 1-based page number that loadPage sends.
     */
    public int pageNo = 1;
    public int loadedCount = 0;
    public String url;
    public final ArrayList<PostBean> items;

    public PostWaterfallFragment() {
        new ArrayList<>();
        items = new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_post_waterfall, container, false);

        // Look up every required child view; the id of the first missing one is reported below.
        int missingId = R.id.emptyBox;
        // The empty view is looked up before the list, so a layout missing both fails with
        // emptyBox's resource name.
        EmptyWrapper emptyView = (EmptyWrapper) ViewFinder.findChildViewById(R.id.emptyBox, view);
        if (emptyView != null) {
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view;
            missingId = R.id.verticalRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.verticalRecyclerView, view);
            if (recyclerView != null) {
                binding = new RefreshListBinding(refreshLayout, emptyView, refreshLayout, recyclerView, 1);

                // Arguments with a "URL" entry are a precondition here; loadPage builds its
                // request path from this value.
                url = getArguments().getString("URL");
                SmartRefreshLayout innerRefreshLayout = binding.refreshLayout2;
                innerRefreshLayout.setOnRefreshListener(new PostWaterfallListener(this));
                innerRefreshLayout.setOnLoadMoreListener(new PostWaterfallListener(this));
                // Two spans in vertical orientation (1). Gap strategy 0 is GAP_HANDLING_NONE, so
                // items stay in their spans instead of being moved to fill gaps.
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
                staggeredGridLayoutManager.setGapStrategy(0);
                binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
                waterfallAdapter = new PostAdapter(new PostWaterfallListener(this));
                binding.recyclerView.setAdapter(waterfallAdapter);
                // The refresh animation is started, and the first page is requested directly by
                // loadPage.
                binding.refreshLayout2.autoRefresh();
                loadPage();
                return binding.refreshLayout;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Sends pageNo with a page size of 10 to "/app-api/" joined with url, passed through
     * WebUtils.collapseSlashes. A url starting with a slash, for example "/post/list", first
     * yields a doubled slash before that call.
     */
    public final void loadPage() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNo", pageNo);
        hashMap.put("pageSize", 10);
        ApiClient
                .getService()
                .getByUrl(WebUtils.collapseSlashes("/app-api/" + url), hashMap)
                .enqueue(new PageCallback(this, 0));
    }

    // Only the first page toggles between the list and the empty view.
    public static void updateEmptyState(PostWaterfallFragment fragment, boolean recyclerViewVisibility) {
        // With pageNo 2 or higher neither branch runs, so an empty later page leaves the posts
        // already shown visible. Both branches also require both views to be non-null.
        if (recyclerViewVisibility && fragment.pageNo == 1 && fragment.binding.recyclerView != null && fragment.binding.emptyView != null) {
            fragment.binding.recyclerView.setVisibility(View.VISIBLE);
            fragment.binding.emptyView.setVisibility(View.GONE);
        } else if (fragment.pageNo == 1 && fragment.binding.recyclerView != null && fragment.binding.emptyView != null) {
            fragment.binding.recyclerView.setVisibility(View.GONE);
            fragment.binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Subclassing TypeToken keeps List<PostBean> as the generic supertype, so Gson can recover the
     * element type despite erasure.
     */
    static class PostListType extends TypeToken<List<PostBean>> {
    }
}
