package layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

/**
 * View binding of fragment_diy_page (DiyPageFragment): a scroll view around the column the page's components go into.
 */
public final class DiyPageBinding implements androidx.viewbinding.ViewBinding {

    private final NestedScrollView rootView;

    /** The component column (pageContent); PageCallback kind 3 appends the built components to it. */
    public final LinearLayoutCompat c;

    /** variant: the layout number the fragment passes (6); this binding has the one layout. */
    public DiyPageBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayoutCompat pageContent, int variant) {
        this.rootView = rootView;
        this.c = pageContent;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
