/*
 * Retrofit callback for YunGuActivity, switched on type. Type 0 loads the category list and
 * prepends an entry named from all_categories with an empty id. Other types handle a paged list,
 * where the activity's currentPage decides whether the response replaces the items (page 1) or
 * appends to them. The refresh and load-more states are finished, and the server's total is kept
 * in loadCount.
 */
package com.smart.nearby.ui;

import com.smart.nearby.R;
import app.ui.binding.ActivityBinding;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.Category;
import com.smart.nearby.ui.bean.PageBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callbacks for YunGuActivity: category list (0) and paged list loading (other).
 */
public final class VenueListCallback
        implements Callback {

    public final int type;
    public final YunGuActivity activity;

    public VenueListCallback(YunGuActivity instance, int n) {
        this.type = n;
        this.activity = instance;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (this.type) {
            case 0: {
                // Category failures are silent, and the paged handling below runs only for other
                // types.
                return;
            }
        }
        YunGuActivity yunGuActivity = this.activity;
        // A page 1 failure ends the refresh. A later page is decremented before load-more ends, so
        // failing page 3 leaves currentPage at 2.
        if (yunGuActivity.currentPage == 1) {
            yunGuActivity.binding.refreshLayout.finishRefresh(false);
        } else {
            yunGuActivity.currentPage--;
            yunGuActivity.binding.refreshLayout.finishLoadMore(false);
        }
        yunGuActivity.showCenteredToast(R.string.request_failed);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int n = this.type;
        YunGuActivity yunGuActivity = this.activity;

        switch (n)
        {
            case 0:
            {
                if (((BaseBean) response.body()) == null || ((BaseBean) response.body()).getCode() != 0 || ((BaseBean) response.body()).getData() == null)
                    return;

                yunGuActivity.list = ((List<Category>) ((BaseBean) response.body()).getData());
                Category category = new Category();
                category.setName(yunGuActivity.getString(R.string.all_categories));
                // The added entry has an empty id and sits at index 0, ahead of the server
                // categories.
                category.setId("");
                yunGuActivity.list.add(0, category);
                return;
            }
            default: {
                ActivityBinding activityBinding = yunGuActivity.binding;
                if (activityBinding != null && activityBinding.refreshLayout != null) {
                    // Both states are finished, whichever one was active.
                    yunGuActivity.binding.refreshLayout.finishRefresh(true);
                    yunGuActivity.binding.refreshLayout.finishLoadMore(true);
                }

                if (((BaseBean) response.body()) == null || ((BaseBean) response.body()).getCode() != 0
                        || ((BaseBean) response.body()).getData() == null || yunGuActivity.adapter == null) {
                    // On an invalid body the adapter is reset to dataList, and the empty state is
                    // updated with false.
                    if (yunGuActivity.adapter != null) {
                        yunGuActivity.adapter.setItems(yunGuActivity.dataList);
                    }
                    YunGuActivity.updateEmptyState(yunGuActivity, false);
                    return;
                }

                List list = ((PageBean) ((BaseBean) response.body()).getData()).getList();
                yunGuActivity.loadCount = ((PageBean) ((BaseBean) response.body()).getData()).getTotal();
                // Later pages append without touching the empty state or the scroll position.
                if (yunGuActivity.currentPage != 1) {
                    yunGuActivity.adapter.addItems(list);
                    return;
                }
                // Page 1 sets the empty state from the item count and replaces the items, then
                // scrolls to the top only if there are any.
                YunGuActivity.updateEmptyState(yunGuActivity, list.size() > 0);
                yunGuActivity.adapter.setItems(list);
                if (list.size() > 0 && yunGuActivity.layoutManager != null) {
                    yunGuActivity.layoutManager.scrollToPosition(0);
                    return;
                }
                return;
            }
        }

    }
}
