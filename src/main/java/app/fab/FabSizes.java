package app.fab;

import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * The height an extended floating action button was laid out with: its layout params' height (-1
 * match parent, -2 wrap content), or 0 before it has layout params.
 */
public final class FabSizes {
    private FabSizes() {
    }

    public static int originalHeight(ExtendedFloatingActionButton button) {
        ViewGroup.LayoutParams params = button.getLayoutParams();
        return params != null ? params.height : 0;
    }
}
