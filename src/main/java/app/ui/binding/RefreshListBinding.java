package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.widget.EmptyWrapper;

/**
 * 刷新列表视图绑定类
 * <p>
 * 该类用于绑定带下拉刷新能力的列表布局，
 * 持有刷新组件、列表视图和空态视图引用。
 * </p>
 */
public final class RefreshListBinding implements androidx.viewbinding.ViewBinding {

    /** 布局类型 */
    public final int variant;

    /** 根布局 */
    public final SmartRefreshLayout refreshLayout;

    /** 列表视图 */
    public final RecyclerView recyclerView;

    /** 刷新布局 */
    public final SmartRefreshLayout refreshLayout2;

    /** 空态封装视图 */
    public final EmptyWrapper emptyView;

    /**
     * 构造方法
     *
     * @param refreshLayout  刷新布局
     * @param emptyView      空态封装视图
     * @param refreshLayout2 刷新布局
     * @param recyclerView   列表视图
     * @param variant        布局类型
     */
    public RefreshListBinding(
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull EmptyWrapper emptyView,
            @NonNull SmartRefreshLayout refreshLayout2,
            @NonNull RecyclerView recyclerView,
            int variant
    ) {

        // variant comes from the caller rather than being fixed by the constructor, so its range
        // is whatever the creator passes.
        this.variant = variant;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.refreshLayout2 = refreshLayout2;
        this.recyclerView = recyclerView;
    }

    /**
     * 返回视图绑定的根 View
     *
     * @return 根布局
     */
    @NonNull
    @Override
    public final View getRoot() {
        // The root is always the first SmartRefreshLayout argument; refreshLayout2 is only
        // reachable through its field.
        return refreshLayout;
    }

}
