package androidx.fragment.app;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.smart.nearby.widget.ComponentViewFactory;

import app.ui.adapter.ActivityWaterfallAdapter;

/**
 * Load-more carrier of the component pages: the next page of the activity waterfall (ComponentViewFactory "ActivityWaterFall").
 */
public final class ActivityLoadMoreListener implements OnLoadMoreListener {
    public final ComponentViewFactory factory;
    public final ActivityWaterfallAdapter adapter;
    /** The list's API URL. */
    public final String url;
    public final SmartRefreshLayout refreshLayout;

    public ActivityLoadMoreListener(ComponentViewFactory factory, ActivityWaterfallAdapter adapter, String url, SmartRefreshLayout refreshLayout) {
        this.factory = factory;
        this.adapter = adapter;
        this.url = url;
        this.refreshLayout = refreshLayout;
    }

    /** Asks for the factory's next page; once the list holds the total the server gave, there is no more. */
    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (factory.index > 0 && adapter.getItemCount() >= factory.index) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        factory.pageNo++;
        factory.loadActivityPage(url, factory.pageNo, this.refreshLayout, adapter);
    }
}
