package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of fragment_video (VideoFragment): the vertical pager of short videos.
 */
public final class VideoBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ViewPager2 viewPager;

    /** variant: the layout number the fragment passes (7); this binding has the one layout. */
    public VideoBinding(@NonNull ConstraintLayout rootLayout, @NonNull ViewPager2 viewPager, int variant) {
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
