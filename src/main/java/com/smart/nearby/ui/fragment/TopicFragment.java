/*
 * Shows a pull-to-refresh list of topics fetched page by page from ApiClient's getTopics endpoint.
 * onCreateView inflates the layout, finds the required child views and wraps them in a
 * ScreenBinding. It then attaches refresh, load-more and adapter listeners, starts a refresh and
 * sends the first request. The page field is shared state: loadTopics sends it, and
 * updateEmptyView acts only while it is 1. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.ScreenBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.network.ApiClient;
import app.ui.adapter.TopicAdapter;
import app.view.ViewFinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.widget.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopicFragment extends BaseFragment {

    public static final int DEFAULT_STATE = 0;

    /**
     * Starts at 1. updateEmptyView changes visibility only while this is still 1.
     */
    public int page = 1;
    public int offset = 0;
    public List topics = new ArrayList();
    public final ArrayList items = new ArrayList<>();
    public ScreenBinding binding;
    public TopicAdapter topicAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The lookups run in order, and id is moved ahead before each one. If a view is missing,
        // id names it in the exception, e.g. emptyBox found but ivAdd missing leaves id at ivAdd.
        View view = inflater.inflate(R.layout.fragment_topic, container, false);
        int id = R.id.emptyBox;
        EmptyWrapper emptyWrapper = (EmptyWrapper) ViewFinder.findChildViewById(R.id.emptyBox, view);
        if (emptyWrapper != null) {
            id = R.id.ivAdd;
            AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivAdd, view);
            if (imageView != null) {
                // The inflated root itself is the refresh layout. It is passed twice to
                // ScreenBinding, and the code later reads it back as both b and e.
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view;
                RecyclerView listView = (RecyclerView) ViewFinder.findChildViewById(R.id.verticalRecyclerView, view);
                if (listView != null) {
                    // Later code reads f as the RecyclerView and c as the EmptyWrapper, so the
                    // argument order must keep those slots.
                    binding = new ScreenBinding(refreshLayout, emptyWrapper, imageView, refreshLayout, listView, 4);
                    // Refresh, load-more and the adapter each get their own TopicRefreshListener
                    // instance bound to this fragment.
                    refreshLayout.setOnRefreshListener(new TopicRefreshListener(this));
                    refreshLayout.setOnLoadMoreListener(new TopicRefreshListener(this));
                    topicAdapter = new TopicAdapter(new TopicRefreshListener(this));
                    ((RecyclerView) binding.f).setAdapter(topicAdapter);
                    ((SmartRefreshLayout) this.binding.e).autoRefresh();
                    // The first page request is sent directly here, after autoRefresh has been
                    // started.
                    loadTopics();
                    return (SmartRefreshLayout) binding.b;
                }
                // Reached only when the list view is missing, so the exception below names
                // verticalRecyclerView.
                id = R.id.verticalRecyclerView;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Any missing required view fails inflation at once instead of leaving a partly bound
        // screen.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view, so updateEmptyView must not run after this point,
        // since it reads fragment.binding fields.
        binding = null;
    }

    /**
     * Only the first page decides between list and empty view. With hasData on page 1 the list
     * shows and the empty box hides; with no data the reverse happens. On page 2 or later, nothing
     * changes, so the list stays visible.
     */
    public static void updateEmptyView(TopicFragment fragment, boolean hasData) {
        if (hasData&&fragment.page==1&&fragment.binding.f != null&&fragment.binding.c != null) {
            ((RecyclerView) fragment.binding.f).setVisibility(View.VISIBLE);
            ((EmptyWrapper) fragment.binding.c).setVisibility(View.GONE);
            return;
        }

        if(fragment.page==1&&fragment.binding.f != null&&fragment.binding.c != null){
            ((RecyclerView) fragment.binding.f).setVisibility(View.GONE);
            ((EmptyWrapper) fragment.binding.c).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the current page with 10 items per page. The call is asynchronous, and PageCallback
     * receives the response.
     */
    public void loadTopics() {
        HashMap params = new HashMap();
        params.put("page", Integer.valueOf(page));
        params.put("pageSize", 10);
        ApiClient.getService().getTopics(params).enqueue(new PageCallback(this, 9));
    }
}
