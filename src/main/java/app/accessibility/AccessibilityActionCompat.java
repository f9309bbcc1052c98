/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with an integer key, an
 * optional AccessibilityViewCommand and an optional argument class. Every constructor funnels into
 * the five-argument one, which keeps a supplied platform action or else builds one from the key
 * and label, so platformAction is never left null. Class initialization creates a fixed series of
 * instances in source order, some kept in public static fields and others built inside static
 * blocks. Several of those pass a platform constant only when Build.VERSION.SDK_INT is high
 * enough. Equality and hashing look only at the wrapped platform action.
 */
package app.accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Instances are immutable: all four fields are final and are set once by the five-argument
 * constructor.
 */
public final class AccessibilityActionCompat {

    /**
     * 当前无障碍动作对应的平台系统动作。
     */
    public final Object platformAction;

    /**
     * 可选的自定义行为实现。
     */
    @Nullable
    public final AccessibilityViewCommand commandHandler;

    /**
     * 动作唯一标识。
     *
     * <p>用于区分不同类型的无障碍操作，
     * 如点击、滚动、获取焦点等。</p>
     */
    public final int actionKey;

    /**
     * 与该动作关联的类。
     */
    @Nullable
    public final Class viewClass;

    /**
     * 焦点获取无障碍动作。
     */
    public static final AccessibilityActionCompat ACTION_FOCUS = new AccessibilityActionCompat(
            1,
            (CharSequence) null
    );

    /**
     * 清除焦点无障碍动作。
     */
    public static final AccessibilityActionCompat ACTION_CLEAR_FOCUS = new AccessibilityActionCompat(
            2,
            (CharSequence) null
    );

    // 以下静态块中的动作仅被构造，不保留引用
    static {
        // Each call here goes through the two-argument constructor with a null label, so the
        // platform action becomes new AccessibilityAction(4, null) and likewise for 8; the keys
        // are successive powers of two continuing from 1 and 2 above.
        new AccessibilityActionCompat(4, (CharSequence) null);
        new AccessibilityActionCompat(8, (CharSequence) null);
    }

    /**
     * 单击无障碍动作。
     * 用于模拟点击操作。
     */
    public static final AccessibilityActionCompat ACTION_CLICK = new AccessibilityActionCompat(16, (CharSequence) null);

    static {
        new AccessibilityActionCompat(32, (CharSequence) null);
        new AccessibilityActionCompat(64, (CharSequence) null);
        new AccessibilityActionCompat(128, (CharSequence) null);
        // Passing a Class selects the (int, Class) constructor, so label and command are null
        // while viewClass records MoveAtGranularityArguments; the platform action is still built
        // from key 256 alone.
        new AccessibilityActionCompat(256, AccessibilityViewCommand.MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(512, AccessibilityViewCommand.MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(1024, AccessibilityViewCommand.MoveHtmlArguments.class);
        new AccessibilityActionCompat(2048, AccessibilityViewCommand.MoveHtmlArguments.class);
    }

    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096, (CharSequence) null);

    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192, (CharSequence) null);

    static {
        new AccessibilityActionCompat(16384, (CharSequence) null);
        new AccessibilityActionCompat(32768, (CharSequence) null);
        new AccessibilityActionCompat(65536, (CharSequence) null);
        // Key 131072 is two to the seventeenth; like the Class-taking calls above, it keeps
        // SetSelectionArguments as viewClass and has no label.
        new AccessibilityActionCompat(131072, AccessibilityViewCommand.SetSelectionArguments.class);
    }

    public static final AccessibilityActionCompat ACTION_EXPAND = new AccessibilityActionCompat(262144, (CharSequence) null);

    public static final AccessibilityActionCompat ACTION_COLLAPSE = new AccessibilityActionCompat(524288, (CharSequence) null);

    public static final AccessibilityActionCompat ACTION_DISMISS = new AccessibilityActionCompat(1048576, (CharSequence) null);

    static {
        new AccessibilityActionCompat(2097152, AccessibilityViewCommand.SetTextArguments.class);

        // Here a ready platform action is passed, so the constructor keeps it unchanged and uses
        // the android.R.id value only as actionKey.
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN,
                android.R.id.accessibilityActionShowOnScreen, null, null, null);

        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION,
                android.R.id.accessibilityActionScrollToPosition, null, null, AccessibilityViewCommand.ScrollToPositionArguments.class);
    }

    /**
     * Unlike the paging actions below, this reads ACTION_SCROLL_UP with no SDK check.
     */
    public static final AccessibilityActionCompat ACTION_SCROLL_UP = new AccessibilityActionCompat(
            AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp,
            null, null, null);

    static {
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft,
                null, null, null);
    }

    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN = new AccessibilityActionCompat(
            AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown,
            null, null, null);

    static {
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight,
                null, null, null);

        // Below SDK 29 the ternary yields null, so the constructor falls back to new
        // AccessibilityAction(android.R.id.accessibilityActionPageUp, null); on 29 and above the
        // platform constant is kept as is.
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null,
                android.R.id.accessibilityActionPageUp, null, null, null);

        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null,
                android.R.id.accessibilityActionPageDown, null, null, null);

        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null,
                android.R.id.accessibilityActionPageLeft, null, null, null);

        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null,
                android.R.id.accessibilityActionPageRight, null, null, null);

        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK,
                android.R.id.accessibilityActionContextClick, null, null, null);
    }

    public static final AccessibilityActionCompat ACTION_SET_PROGRESS = new AccessibilityActionCompat(
            AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS,
            android.R.id.accessibilityActionSetProgress, null, null, AccessibilityViewCommand.SetProgressArguments.class);

    static {
        // Same fallback pattern with a threshold of 26; this instance also carries
        // MoveWindowArguments as viewClass.
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null,
                android.R.id.accessibilityActionMoveWindow, null, null, AccessibilityViewCommand.MoveWindowArguments.class);

        // Threshold 28 for both tooltip actions; older versions get an action built from the
        // resource id with no label.
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null,
                android.R.id.accessibilityActionShowTooltip, null, null, null);

        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null,
                android.R.id.accessibilityActionHideTooltip, null, null, null);

        // Threshold 30 here and for the next call.
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
                android.R.id.accessibilityActionPressAndHold, null, null, null);

        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null,
                android.R.id.accessibilityActionImeEnter, null, null, null);

        // Threshold 32 for the three drag actions.
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null,
                android.R.id.accessibilityActionDragStart, null, null, null);

        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null,
                android.R.id.accessibilityActionDragDrop, null, null, null);

        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null,
                android.R.id.accessibilityActionDragCancel, null, null, null);

        // Threshold 33; below it the fallback builds the action from
        // accessibilityActionShowTextSuggestions.
        new AccessibilityActionCompat(
                (Build.VERSION.SDK_INT >= 33) ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS
                        : null,
                android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
    }

    /**
     * 获取当前无障碍动作对应的系统动作ID。
     *
     * 直接委托给底层系统动作对象的 getId()。
     *
     * @return 系统无障碍动作ID
     */
    public final int getPlatformId() {
        // Requires platformAction to be an AccessibilityAction; any other object passed to the
        // five-argument constructor makes this cast throw ClassCastException.
        return ((AccessibilityNodeInfo.AccessibilityAction) platformAction).getId();
    }

    /**
     * 判断两个无障碍动作是否相等。
     *
     * 相等判定依据底层系统无障碍动作对象。
     *
     * @param other 待比较对象
     * @return 如果动作一致返回true，否则返回false
     */
    @Override
    public final boolean equals(Object other) {
        // A null or differently typed argument is never equal, so the cast below cannot fail.
        if (other == null) {
            return false;
        }
        if (!(other instanceof AccessibilityActionCompat)) {
            return false;
        }

        // Only platformAction is compared; actionKey, commandHandler and viewClass are ignored, so
        // two instances with different handlers but equal platform actions count as equal.
        Object otherAction =
                ((AccessibilityActionCompat) other).platformAction;

        // Two null actions match, while a null against a non-null one does not.
        if (platformAction == null) {

            if (otherAction != null) {
                return false;
            }

        } else if (!platformAction.equals(otherAction)) {

            return false;
        }

        return true;
    }

    /**
     * 获取当前无障碍动作的哈希值。
     *
     * @return 哈希值
     */
    @Override
    public final int hashCode() {

        Object action = this.platformAction;

        // Uses the platform action's hash, or 0 when it is null, which stays consistent with
        // equals because both read the same field.
        return (action != null) ? action.hashCode() : 0;
    }

    /**
     * Passes no platform action, command or class, so the five-argument constructor builds the
     * platform action from actionId and actionText.
     */
    public AccessibilityActionCompat(int actionId, CharSequence actionText) {

        this(null, actionId, actionText, null, null);

    }

    public AccessibilityActionCompat(
            int actionId,
            CharSequence actionText,
            AccessibilityViewCommand actionCommand
    ) {

        // Same as the two-argument form, but keeps actionCommand as commandHandler.
        this(null, actionId, actionText, actionCommand, null);

    }

    public AccessibilityActionCompat(
            int actionId,
            Class viewClass
    ) {

        // Leaves the label null, so the built platform action carries only actionId, while
        // viewClass records the argument type.
        this(null, actionId, null, null, viewClass);

    }

    public AccessibilityActionCompat(
            Object platformAction,
            int actionKey,
            CharSequence actionText,
            AccessibilityViewCommand commandHandler,
            Class viewClass
    ) {

        // actionKey is stored as given even when a platform action is supplied; it is not checked
        // against that action's own id.
        this.actionKey = actionKey;

        this.commandHandler = commandHandler;

        // 未提供平台动作时，按标识与文本新建
        if (platformAction == null) {

            // For example, a key of 16 with a null label yields new AccessibilityAction(16, null).
            this.platformAction = new AccessibilityNodeInfo.AccessibilityAction(
                    actionKey,
                    actionText
            );

        } else {

            this.platformAction = platformAction;
        }

        // viewClass may be null; only the callers that pass a Class set it.
        this.viewClass = viewClass;
    }
}
