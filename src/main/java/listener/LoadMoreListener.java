package listener;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Load-more side of the app's refresh listeners; SmartRefreshLayout calls onLoadMore.
 */
public interface LoadMoreListener extends OnLoadMoreListener {
}
