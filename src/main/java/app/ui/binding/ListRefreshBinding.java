package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.widget.EmptyWrapper;

/**
 * 列表刷新页面视图绑定类
 * <p>
 * 该类用于绑定带刷新能力的布局，
 * 持有两个 RecyclerView、空态包装器以及刷新控件引用。
 * </p>
 */
public final class ListRefreshBinding implements androidx.viewbinding.ViewBinding {

    /** 布局类型 */
    public final int variant;

    /** 根布局 */
    public final LinearLayoutCompat rootLayout;

    /** 推荐视频列表 */
    public final RecyclerView rvRecommendList;

    /** 空态包装器 */
    public final EmptyWrapper emptyWrapper;

    /** 占位视图 */
    public final View bottomLayout;

    /** 下拉刷新布局 */
    public final SmartRefreshLayout screenListDailyRefreshLayout;

    /** 新消息列表 */
    public final RecyclerView rvMsgList;

    /**
     * 构造方法
     *
     * @param rootLayout      根布局
     * @param rvRecommendList 推荐视频列表
     * @param emptyWrapper    空态包装器
     * @param bottomLayout    占位视图
     * @param refreshLayout   下拉刷新布局
     * @param rvMsgList       新消息列表
     * @param variant         布局类型
     */
    public ListRefreshBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull RecyclerView rvRecommendList,
            @NonNull EmptyWrapper emptyWrapper,
            @NonNull View bottomLayout,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvMsgList,
            int variant
    ) {

        this.variant = variant;
        this.rootLayout = rootLayout;
        this.rvRecommendList = rvRecommendList;
        this.emptyWrapper = emptyWrapper;
        // bottomLayout accepts any View, so callers must know its concrete type before casting.
        this.bottomLayout = bottomLayout;
        // The refreshLayout parameter is stored under the name screenListDailyRefreshLayout; both
        // names refer to the same view.
        this.screenListDailyRefreshLayout = refreshLayout;
        this.rvMsgList = rvMsgList;
    }

    /**
     * 返回视图绑定的根 View
     *
     * @return 根布局
     */
    @NonNull
    @Override
    public final View getRoot() {
        // The root is rootLayout whatever variant holds.
        return rootLayout;
    }

}
