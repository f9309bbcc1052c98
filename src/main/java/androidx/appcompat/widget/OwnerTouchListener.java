package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener carrier chosen by kind over its owner: 2 lets the plain web page keep its drags, 3 keeps the notice ticker from being dragged.
 */
public final class OwnerTouchListener implements View.OnTouchListener {
    /** Which listener this is. */
    public final int kind;
    /** The object the listener was created in. */
    public final Object owner;

    public OwnerTouchListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 2: {
                // The plain web page keeps its own drags: ancestors must not take the gesture, and
                // the web view still handles the event.
                if (view.getParent() != null) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
            case 3:
                // The ticker scrolls by itself only; taps still reach the notice rows.
                return true;
            default:
                return false;
        }
    }
}
