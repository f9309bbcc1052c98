package androidx.appcompat.widget;

import android.view.View;

/**
 * Hand view-binding holder of several screens: the root and the looked-up child views in call order (b, c, d, ...), kind = layout kind.
 */
public final class ScreenBinding {
    public final int kind;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    public ScreenBinding(Object b, Object c, Object d, Object e, Object f, int kind) {
        this.kind = kind;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /** The root view of the bound layout. */
    @SuppressWarnings("unchecked")
    public final <T extends View> T root() {
        return (T) b;
    }
}
