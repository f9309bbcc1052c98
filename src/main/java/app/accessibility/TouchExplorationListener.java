package app.accessibility;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.fragment.app.OwnerCallbacks;

import com.google.android.material.search.SearchBar;

/**
 * 触摸探索状态变化监听器
 *
 * 用于监听 {@link AccessibilityManager} 的触摸探索状态变化事件，
 * 并根据宿主类型将状态同步到对应的视图组件上。
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    /**
     * 宿主对象
     *
     * 在回调中通过强转还原实际类型进行逻辑处理。
     */
    @NonNull
    public final AccessibilityManagerCompat.TouchExplorationStateChangeListener host;

    /**
     * 构造方法
     *
     * @param host 宿主对象
     */
    public TouchExplorationListener(@NonNull AccessibilityManagerCompat.TouchExplorationStateChangeListener host) {

        this.host = host;

    }

    /**
     * Equality and hash follow host only, so two listeners built around the same host compare
     * equal and hash alike.
     */
    @Override
    public final boolean equals(@Nullable Object other) {

        // 同一实例直接判定为 true
        if (this == other) {
            return true;
        }

        // 非同类型直接返回 false
        if (!(other instanceof TouchExplorationListener)) {
            return false;
        }

        return host.equals(((TouchExplorationListener) other).host);
    }

    @Override
    public final int hashCode() {

        return host.hashCode();
    }

    /**
     * 触摸探索状态发生变化时的回调
     *
     * @param isEnabled 无障碍触摸探索是否开启
     */
    @Override
    public final void onTouchExplorationStateChanged(final boolean isEnabled) {

        // host must also be an OwnerCallbacks; otherwise this cast throws ClassCastException on the first
        // state change.
        OwnerCallbacks callback = (OwnerCallbacks) host;

        switch (callback.kind) {

            // Only 20 takes the SearchBar path; every other value of callback.kind casts callback.owner
            // to the DropdownEndIconState type instead.
            case 20: {

                // 触摸探索开启时允许在触摸模式下获取焦点，关闭时禁止
                SearchBar searchBar = (SearchBar) callback.owner;
                searchBar.setFocusableInTouchMode(isEnabled);

                break;
            }

            default: {

                com.google.android.material.textfield.DropdownEndIconState endIconManager =
                        (com.google.android.material.textfield.DropdownEndIconState) callback.owner;

                TextView editText = endIconManager.h;

                // With no text view nothing changes. A non-zero input type also leaves importance
                // untouched in both states; only input type 0, InputType.TYPE_NULL, reacts.
                if (editText != null) {

                    boolean shouldHandleTextTransform =
                            editText.getInputType() != 0;

                    // 输入类型为 0 时，按触摸探索状态设置视图的无障碍重要性（2：否，1：是）
                    if (!shouldHandleTextTransform) {

                        int endIconMode = isEnabled
                                ? 2
                                : 1;

                        ViewCompat.setImportantForAccessibility(endIconManager.d, endIconMode);

                    }

                }

                break;
            }
        }
    }
}
