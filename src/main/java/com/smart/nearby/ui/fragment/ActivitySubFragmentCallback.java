/*
 * Retrofit callback that applies server responses to an ActivitySubFragment, with the type given
 * at construction choosing the branch. Type 0 handles the category list: it stores the first
 * category's id as the fragment's query, starts an auto refresh and sets up the horizontal
 * category strip. Any other type handles one page of activities: page 1 replaces the fragment's
 * item list, later pages append to it, and the adapter is pointed at the result. The fragment's
 * pageNo must already hold the page being answered, because both the merge and the failure
 * rollback read it.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import androidx.fragment.app.OwnerCallbacks;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.Category;
import com.smart.nearby.ui.bean.PageBean;

import app.ui.adapter.ActivityAdapter;
import app.ui.adapter.ActivityTypeAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ActivitySubFragmentCallback implements Callback {
    /**
     * Picks the branch in both callbacks: 0 for the category request, any other value for an
     * activity page (the listener passes 1).
     */
    public final int type;
    public final ActivitySubFragment fragment;

    public ActivitySubFragmentCallback(ActivitySubFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (type) {
            default:
                // Ends both the refresh and the load-more spinners before the body is checked, so
                // a rejected or empty response still stops whichever one started this request.
                if(fragment.binding != null && fragment.binding.d != null) {
                    ((SmartRefreshLayout) fragment.binding.d).finishRefresh(true);
                    ((SmartRefreshLayout) fragment.binding.d).finishLoadMore(true);
                }
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0 &&
                        ((BaseBean) response.body()).getData() != null &&
                        fragment.adapter != null) {
                    List lst = ((PageBean) ((BaseBean) response.body()).getData()).getList();
                    // This is the server's total, not the number of rows held; onLoadMore compares
                    // the adapter count against it to decide whether another page exists.
                    fragment.loadedCount = ((PageBean) ((BaseBean) response.body()).getData()).getTotal();
                    // Example with 10 per page and a total of 25: page 1 replaces items with 10
                    // rows, page 2 appends 10 for 20, and page 3 appends 5 for 25, after which
                    // onLoadMore stops requesting.
                    if (fragment.pageNo != 1)
                        fragment.items.addAll(lst);
                    else {
                        fragment.items = lst;
                    }
                    ActivityAdapter adapter = fragment.adapter;
                    adapter.items = fragment.items;
                    adapter.notifyDataSetChanged();
                    // The empty state is decided by the size of this page alone, not by the
                    // accumulated list.
                    ActivitySubFragment.updateEmptyState(fragment, lst.size() > 0);
                } else {
                    // A missing body, missing data or non-zero code lands here, and the adapter is
                    // shown itemList instead of the accumulated items.
                    ActivitySubFragment.updateEmptyState(fragment, false);
                    ActivityAdapter adapter = fragment.adapter;
                    adapter.items = fragment.itemList;
                    adapter.notifyDataSetChanged();
                }
                break;
            case 0:
                BaseBean baseBean = (BaseBean) response.body();
                if (baseBean != null && baseBean.getCode() == 0) {
                    List<Category> categories = (List<Category>) baseBean.getData();
                    if(categories != null && categories.size() > 0) {
                        // Only the first category is selected, and its id becomes the query sent
                        // by the activity page requests.
                        fragment.query = categories.get(0).getId();
                        ((SmartRefreshLayout) fragment.binding.d).autoRefresh();
                        // The layout manager and the category adapter are created once per view. Later
                        // responses leave the existing ones in place.
                        if(fragment.layoutManager == null) {
                            fragment.layoutManager = new LinearLayoutManager(fragment.activity, LinearLayoutManager.HORIZONTAL, false);
                            ((RecyclerView) fragment.binding.e).setLayoutManager(fragment.layoutManager);
                        }
                        if(fragment.itemAdapter == null) {
                            fragment.itemAdapter = new ActivityTypeAdapter(categories, new OwnerCallbacks(27, this));
                            ((RecyclerView) fragment.binding.e).setAdapter(fragment.itemAdapter);
                        }
                    }
                }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (type) {
            default:
                // pageNo tells which spinner is running: 1 means a pull-to-refresh, and anything
                // above 1 means a load-more.
                if (fragment.pageNo == 1)
                    ((SmartRefreshLayout) fragment.binding.d).finishRefresh(false);
                else
                    ((SmartRefreshLayout) fragment.binding.d).finishLoadMore(false);
                // the failed page is asked for again at the next load-more
                if (fragment.pageNo > 1)
                    fragment.pageNo--;
            // The default branch has no break, so list failures fall through and also show the
            // request-failed toast.
            case 0:
                fragment.showToast(R.string.request_failed);
        }
    }
}
