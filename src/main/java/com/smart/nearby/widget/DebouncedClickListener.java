/*
 * Click listener that drops repeat clicks. The first click sets enabled to false, posts resetTask
 * on the view after delayMillis, then runs onSingleClick; any click while enabled is false is
 * ignored.
 */
package com.smart.nearby.widget;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * 防抖间隔（毫秒）
     */
    public int delayMillis = 800;
    public boolean enabled = true;

    public final androidx.activity.OwnerRunnable resetTask = new androidx.activity.OwnerRunnable(19, this);

    public DebouncedClickListener() {
        this.delayMillis = 800;
    }

    public DebouncedClickListener(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onClick(View v) {
        if (enabled) {
            // Cleared before onSingleClick runs, so a click that the handler itself triggers
            // cannot re-enter.
            enabled = false;
            v.postDelayed(resetTask, delayMillis);
            onSingleClick();
        }
    }

    /**
     * 实际的点击逻辑
     */
    public abstract void onSingleClick();
}
