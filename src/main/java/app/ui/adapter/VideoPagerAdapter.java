package app.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.f_2;

import com.smart.nearby.ui.bean.PostBean;
import com.smart.nearby.ui.fragment.VideoPlayerFragment;

import java.util.ArrayList;
import java.util.List;

// 视频播放页适配器
public final class VideoPagerAdapter extends f_2 {
    public List<PostBean> posts = new ArrayList();
    public final ArrayList fragments = new ArrayList();

    public VideoPagerAdapter(Fragment fragment) {
        super((Fragment) fragment);
    }

    @Override
    public final int a() {
        // Null posts give no pages.
        return posts != null ? posts.size() : 0;
    }

    @Override
    public final VideoPlayerFragment n(int position) {
        // Each page receives its post as a Serializable under key "DATA". Every created fragment
        // is also recorded in fragments.
        PostBean post = posts.get(position);
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", post);
        fragment.setArguments(bundle);
        this.fragments.add(fragment);
        return fragment;
    }
}
