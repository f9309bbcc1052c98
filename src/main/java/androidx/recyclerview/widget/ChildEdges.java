package androidx.recyclerview.widget;

import android.view.View;

/**
 * Edges of a RecyclerView child along one axis (the shrunk, package-private callback that OrientationHelper
 * and ViewBoundsCheck work with): a is the child's far edge, b its near edge, c the parent's end.
 */
public interface ChildEdges {
    /** Far edge of the child, decorations and margin included. */
    int a(View view);

    /** Near edge of the child, decorations and margin included. */
    int b(View view);

    /** End of the parent's usable area. */
    int c();
}
