package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

import com.smart.nearby.ui.fragment.VideoFragment;

/**
 * Page-change callback carrier, chosen by kind over the owner: 2 records the video feed's current page.
 */
public final class VideoPageCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object owner;

    public VideoPageCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 2: {
                // Playback follows the page's own resume/pause (only the current page is resumed);
                // the position is kept for onHiddenChanged.
                ((VideoFragment) owner).currentPosition = position;
                return;
            }
            default:
        }
    }
}
