/*
 * Inflates the floating layout's XML and keeps its root, which must be a SwipeRefreshLayout, plus
 * a required FloatDynamicLayout child. inflate is the only path shown that builds an instance, and
 * it fails early with a message naming the missing view id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smart.nearby.R;
import com.smart.nearby.widget.FloatDynamicLayout;

import app.view.ViewFinder;

/**
 * 浮动动态布局视图绑定类
 * <p>
 * 该类用于绑定支持浮动布局与刷新能力的页面结构，
 * 持有顶层刷新容器与浮动布局的引用。
 * </p>
 */
public final class FloatLayoutBinding implements androidx.viewbinding.ViewBinding {

    /**
     * 布局类型
     */
    public final int variant;

    /**
     * 根布局（顶层刷新容器）
     */
    public final SwipeRefreshLayout refreshRoot;

    /**
     * 浮动动态布局
     */
    public final FloatDynamicLayout floatLayout;

    /**
     * 刷新布局（与根布局为同一视图）
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * 构造方法
     *
     * @param refreshRoot   顶层刷新容器
     * @param floatLayout   浮动动态布局
     * @param refreshLayout 刷新容器
     * @param variant       布局类型
     */
    public FloatLayoutBinding(
            @NonNull SwipeRefreshLayout refreshRoot,
            @NonNull FloatDynamicLayout floatLayout,
            @NonNull SwipeRefreshLayout refreshLayout,
            int variant
    ) {

        this.variant = variant;
        this.refreshRoot = refreshRoot;
        this.floatLayout = floatLayout;
        this.refreshLayout = refreshLayout;
    }

    /**
     * 将布局 XML 填充为视图绑定对象
     *
     * @param inflater 布局填充器
     * @param parent   父容器
     * @return 浮动动态布局的视图绑定实例
     */
    @NonNull
    public static FloatLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {

        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the returned root itself.
        View root = inflater.inflate(R.layout.layout_float_parent, parent, false);

        FloatDynamicLayout floatLayout =
                (FloatDynamicLayout) ViewFinder.findChildViewById(R.id.floatDynamicLayout2, root);

        // A missing child throws at once with the resource name appended, instead of returning a
        // binding with a null field.
        if (floatLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            root.getResources().getResourceName(R.id.floatDynamicLayout2))
            );
        }

        // The same root object fills both refreshRoot and refreshLayout, and variant is fixed at
        // 0; the cast throws ClassCastException if the layout's root is not a SwipeRefreshLayout.
        return new FloatLayoutBinding(
                (SwipeRefreshLayout) root,
                floatLayout,
                (SwipeRefreshLayout) root,
                0
        );
    }

    /**
     * 返回视图绑定的根 View
     *
     * @return 顶层刷新布局
     */
    @NonNull
    @Override
    public final View getRoot() {
        // Returns the same object as refreshLayout.
        return refreshRoot;
    }

}
