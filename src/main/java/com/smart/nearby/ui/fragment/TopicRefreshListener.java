package com.smart.nearby.ui.fragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.adapter.EmptyMarker;

public final class TopicRefreshListener implements f9.e_2, f9.d_2, EmptyMarker {
    public final TopicFragment fragment;

    @Override
    public final void b() {
        TopicFragment topicFragment = this.fragment;
        // A refresh always starts again at page 1.
        topicFragment.page = 1;
        topicFragment.loadTopics();
    }

    @Override
    public final void e(d9.d_2 refreshLayout) {
        TopicFragment topicFragment = this.fragment;
        if (topicFragment.topicAdapter != null && topicFragment.topicAdapter.a() < 0) {
            topicFragment.page++;
            topicFragment.loadTopics();
            return;
        }
        ((SmartRefreshLayout) refreshLayout).p(true);
    }

    public TopicRefreshListener(TopicFragment topicFragment) {
        this.fragment = topicFragment;
    }
}
