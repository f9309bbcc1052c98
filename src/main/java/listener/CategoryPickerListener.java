package listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh side of the app's list listeners: reloads the first page for the picked category.
 */
public interface CategoryPickerListener extends OnRefreshListener {

    void onRefresh();

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        onRefresh();
    }
}
