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
public final class e_2 implements OnLoadMoreListener {
    public final ComponentViewFactory a;
    public final ActivityWaterfallAdapter b;
    /** The list's API URL. */
    public final String c;
    public final SmartRefreshLayout d;

    public e_2(ComponentViewFactory factory, ActivityWaterfallAdapter adapter, String url, SmartRefreshLayout refreshLayout) {
        this.a = factory;
        this.b = adapter;
        this.c = url;
        this.d = refreshLayout;
    }

    /** Asks for the factory's next page; once the list holds the total the server gave, there is no more. */
    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (a.index > 0 && b.getItemCount() >= a.index) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        a.pageNo++;
        a.loadActivityPage(c, a.pageNo, d, b);
    }
}
