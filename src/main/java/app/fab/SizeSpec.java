package app.fab;

import android.view.ViewGroup;

/**
 * Size an extended floating action button takes when extended: its measures, paddings and layout
 * params.
 */
public interface SizeSpec {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
