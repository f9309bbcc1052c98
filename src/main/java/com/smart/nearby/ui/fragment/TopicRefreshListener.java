/*
 * Connects TopicFragment's pull-to-refresh and load-more gestures to its paged loading. Both paths
 * change the fragment's page and then call loadTopics, which fetches that page.
 */
package com.smart.nearby.ui.fragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.ui.adapter.EmptyMarker;

public final class TopicRefreshListener implements OnRefreshListener, OnLoadMoreListener, EmptyMarker {
    public final TopicFragment fragment;

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        TopicFragment topicFragment = this.fragment;
        // A refresh always restarts from page 1.
        topicFragment.page = 1;
        topicFragment.loadTopics();
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        TopicFragment topicFragment = this.fragment;
        // The next page is fetched only while the adapter holds fewer items than offset. For
        // example, with offset 25 and 20 items the page goes from 2 to 3; once there are 25 items,
        // nothing is requested.
        if (topicFragment.topicAdapter != null && topicFragment.topicAdapter.getItemCount() < topicFragment.offset) {
            topicFragment.page++;
            topicFragment.loadTopics();
            return;
        }
        ((SmartRefreshLayout) refreshLayout).finishLoadMore(true);
    }

    public TopicRefreshListener(TopicFragment topicFragment) {
        this.fragment = topicFragment;
    }
}
