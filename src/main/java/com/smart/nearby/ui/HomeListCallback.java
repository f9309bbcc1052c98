/*
 * Handles the Retrofit replies that fill the home screen: mode 0 loads the category list, mode 1 a
 * page of the primary post list and any other mode a page of the secondary list. Both list modes
 * key on activity.page: page 1 replaces the adapter contents, shows or hides the list and scrolls
 * to the top, while later pages append. A failure on a later page lowers activity.page again, so
 * the counter stays in step with what the adapter holds.
 */
package com.smart.nearby.ui;

import com.smart.nearby.R;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.Category;
import com.smart.nearby.ui.bean.PageBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeListCallback implements Callback {
    public final HomeActivity activity;
    /**
     * The same value picks the branch in both onResponse and onFailure.
     */
    public final int mode;

    public HomeListCallback(HomeActivity mainActivity, int mode) {
        this.mode = mode;
        activity = mainActivity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (mode) {
            case 0: {
                // Only a body with code 0 and non-null data counts as success; anything else
                // leaves bannerList as it was.
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0 && ((BaseBean) response.body()).getData() != null) {
                    activity.bannerList = (List<Category>) ((BaseBean) response.body()).getData();
                    Category category = new Category();
                    category.setName(activity.getString(R.string.label_select_need_categories));
                    category.setId("");
                    // A placeholder Category with an empty id and the select-categories label goes
                    // in at index 0, so it is the first entry; the list from the response must
                    // accept insertion.
                    activity.bannerList.add(0, category);
                    break;
                }
                break;
            }
            case 1: {
                // Both the refresh and load-more indicators are stopped whatever the outcome,
                // since either gesture may have started this request.
                if (activity.binding != null && activity.binding.refreshLayout != null) {
                    activity.binding.refreshLayout.finishRefresh(true);
                    activity.binding.refreshLayout.finishLoadMore(true);
                }

                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0 && ((BaseBean) response.body()).getData() != null && activity.postAdapter != null) {
                    List pageBeanList = ((PageBean) ((BaseBean) response.body()).getData()).getList();
                    // loadMode takes the total item count reported by the server, not the size of
                    // this page.
                    activity.loadMode = ((PageBean) ((BaseBean) response.body()).getData()).getTotal();
                    // Example: a pull-to-refresh sets page to 1, so the list is replaced; a
                    // load-more that moved page to 3 appends the new rows after the existing ones.
                    if (activity.page != 1) {
                        activity.postAdapter.addItems(pageBeanList);
                    } else {
                        // A first page of size 0 hides the primary list; otherwise the list is
                        // shown and scrolled to row 0 so the new data is seen from its start.
                        HomeActivity.setPrimaryListVisible(activity, pageBeanList.size() > 0);
                        activity.pageBeans = pageBeanList;
                        activity.postAdapter.setItems(pageBeanList);
                        if (pageBeanList.size() > 0 && activity.postLayoutManager != null) {
                            activity.postLayoutManager.scrollToPosition(0);
                        }
                    }
                } else {
                    // On a failed or data-less reply the adapter gets activity.postItems and the
                    // primary list is hidden.
                    activity.postAdapter.setItems(activity.postItems);
                    HomeActivity.setPrimaryListVisible(activity, false);
                }
                break;
            }
            default: {
                if (activity.binding != null && activity.binding.refreshLayout != null) {
                    activity.binding.refreshLayout.finishRefresh(true);
                    activity.binding.refreshLayout.finishLoadMore(true);
                }

                // Same steps as mode 1, but against pageAdapter, pageItems, layoutManager and
                // setSecondaryListVisible.
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0 && ((BaseBean) response.body()).getData() != null && activity.pageAdapter != null) {
                    List pageBeanList = ((PageBean) ((BaseBean) response.body()).getData()).getList();
                    activity.loadMode = ((PageBean) ((BaseBean) response.body()).getData()).getTotal();
                    if (activity.page != 1) {
                        activity.pageAdapter.addItems(pageBeanList);
                    } else {
                        HomeActivity.setSecondaryListVisible(activity, pageBeanList.size() > 0);
                        activity.pageItems = pageBeanList;
                        activity.pageAdapter.setItems(pageBeanList);
                        if (pageBeanList.size() > 0 && activity.layoutManager != null) {
                            activity.layoutManager.scrollToPosition(0);
                        }
                    }
                } else {
                    activity.pageAdapter.setItems(activity.posts);
                    HomeActivity.setSecondaryListVisible(activity, false);
                }
                break;
            }
        }

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (mode) {
            case 0: {
                // A failed category load does nothing, so bannerList keeps its previous value.
                break;
            }
            case 1: {
                if (activity.page == 1) {
                    activity.binding.refreshLayout.finishRefresh(false);
                } else {
                    // the failed page is asked for again at the next load-more
                    activity.page--;
                    activity.binding.refreshLayout.finishLoadMore(false);
                }
                activity.showCenteredToast(R.string.label_network_error);
                break;
            }
            default: {
                if (activity.page == 1) {
                    activity.binding.refreshLayout.finishRefresh(false);
                } else {
                    // As in mode 1, a failed later page is undone in the counter before the
                    // load-more indicator is closed.
                    activity.page--;
                    activity.binding.refreshLayout.finishLoadMore(false);
                }
                activity.showCenteredToast(R.string.label_network_error);
                break;
            }
        }
    }
}
