/*
 * Feeds a ViewPager2 with one VideoPlayerFragment per post. Each fragment receives its post as a
 * serializable argument under the key DATA.
 */
package app.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.smart.nearby.ui.bean.PostBean;
import com.smart.nearby.ui.fragment.VideoPlayerFragment;

import java.util.ArrayList;
import java.util.List;

// 视频播放页适配器
public final class VideoPagerAdapter extends FragmentStateAdapter {
    public List<PostBean> posts = new ArrayList();
    /**
     * Every fragment that createFragment returns is added here in creation order. The pager may
     * create a page again after dropping it, so indexes here need not match page positions.
     */
    public final ArrayList fragments = new ArrayList();

    public VideoPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public final int getItemCount() {
        return posts != null ? posts.size() : 0;
    }

    @Override
    public final VideoPlayerFragment createFragment(int position) {
        PostBean post = posts.get(position);
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", post);
        fragment.setArguments(bundle);
        this.fragments.add(fragment);
        return fragment;
    }
}
