package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

import com.smart.nearby.ui.fragment.VideoFragment;

/**
 * Page-change callback lambdas, chosen by kind (a) over the owner (b): 2 records the video feed's current page.
 */
public final class c_2 extends ViewPager2.OnPageChangeCallback {
    public final int a;
    public final Object b;

    public c_2(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (a) {
            case 2: {
                // Playback follows the page's own resume/pause (only the current page is resumed);
                // the position is kept for onHiddenChanged.
                ((VideoFragment) b).currentPosition = position;
                return;
            }
            default:
        }
    }
}
