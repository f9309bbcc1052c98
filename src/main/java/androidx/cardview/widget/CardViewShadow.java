package androidx.cardview.widget;

import android.graphics.Rect;

import java.lang.reflect.Method;

/**
 * Shadow padding of a CardView, which cardview 1.0.0 keeps package-private (mShadowBounds, and the
 * View padding its own setPadding override skips): kept in this package to reach them.
 */
public final class CardViewShadow {
    private CardViewShadow() {
    }

    /** The card's shadow bounds; changing them changes the card's. */
    public static Rect bounds(CardView cardView) {
        return cardView.mShadowBounds;
    }

    /** Sets the card's View padding, which CardView.setPadding ignores. */
    public static void setPadding(CardView cardView, int left, int top, int right, int bottom) {
        try {
            Method superSetPadding = CardView.class.getDeclaredMethod("access$001", CardView.class, int.class, int.class, int.class, int.class);
            superSetPadding.setAccessible(true);
            superSetPadding.invoke(null, cardView, left, top, right, bottom);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CardView padding not reachable", e);
        }
    }
}
