package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.smart.nearby.widget.WebLayout;

/**
 * 网页页面视图绑定类
 * <p>
 * 该类用于绑定网页页面布局，
 * 持有两个 {@link WebLayout} 自定义视图引用。
 * </p>
 */
public final class WebBinding implements androidx.viewbinding.ViewBinding {

    /** 布局类型 */
    public final int variant;

    /** 根 WebLayout */
    public final WebLayout webLayout;

    /** 第二个 WebLayout 引用 */
    public final WebLayout errorWebLayout;

    /**
     * 构造方法
     *
     * @param webLayout      根 WebLayout
     * @param errorWebLayout 第二个 WebLayout 引用
     * @param variant        布局类型
     */
    public WebBinding(
            @NonNull WebLayout webLayout,
            @NonNull WebLayout errorWebLayout,
            int variant
    ) {

        this.variant = variant;
        this.webLayout = webLayout;
        this.errorWebLayout = errorWebLayout;
    }

    /**
     * 获取根 WebLayout
     */
    @NonNull
    public final WebLayout getContentLayout() {
        // Returns the same object as getRoot(); errorWebLayout is reachable only through its field.
        return webLayout;
    }

    /**
     * 返回视图绑定的根 View
     *
     * @return WebLayout（网页布局即为根视图）
     */
    @NonNull
    @Override
    public final View getRoot() {
        // The root is webLayout whatever variant holds.
        return webLayout;
    }

}
