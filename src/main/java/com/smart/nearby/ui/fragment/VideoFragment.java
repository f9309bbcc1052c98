/*
 * Shows a swipeable full-page video feed in a ViewPager2. The pages come from one posts request
 * whose path is built from the "URL" argument. onCreateView binds the pager, attaches a
 * VideoPagerAdapter and a page-change callback, and sends the request. PageCallback handles the
 * response. onHiddenChanged uses currentPosition to start or pause the player fragment at that
 * position when this fragment is shown or hidden.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseFragment;
import app.binding.VideoBinding;
import app.network.ApiClient;
import app.ui.adapter.VideoPagerAdapter;
import app.util2.WebUtils;
import app.view.ViewFinder;
import com.google.gson.reflect.TypeToken;
import com.smart.nearby.ui.bean.PostBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 视频模式
 */
public class VideoFragment extends BaseFragment {

    public static final int DEFAULT_FLAG = 0;
    //参数
    public String url;
    public List items = new ArrayList();
    /**
     * Final, so every request asks for page 1 only.
     */
    public final int page = 1;
    public VideoBinding binding;
    public VideoPagerAdapter pagerAdapter;
    // 当前页面索引
    public int currentPosition = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(R.id.viewPager, view);
        // Without the pager the screen cannot work, so creation fails and names the missing view.
        if (viewPager == null) {
            String resourceName = view.getResources().getResourceName(R.id.viewPager);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new VideoBinding((ConstraintLayout) view, viewPager, 7);
        // 获取传递的参数
        url = getArguments().getString("URL");

        pagerAdapter = new VideoPagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);

        // 设置预加载页面数量
        binding.viewPager.setOffscreenPageLimit(3);

        // 添加页面切换监听器
        binding.viewPager.registerOnPageChangeCallback(new androidx.viewpager2.adapter.VideoPageCallback(2, this));

        //初始化数据
        loadVideos();
        return binding.rootLayout;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Does nothing before the adapter exists or while currentPosition is not below the
        // fragment count.
        if (pagerAdapter != null) {
            ArrayList fragments = pagerAdapter.fragments;
            if (fragments != null && currentPosition < fragments.size()) {
                // Assumes every adapter fragment is a VideoPlayerFragment; another type would
                // throw ClassCastException.
                VideoPlayerFragment fragment = (VideoPlayerFragment) fragments.get(currentPosition);
                // Showing this fragment resumes the current video, and hiding it pauses that same
                // one.
                if(!hidden){
                    fragment.startPlayer();
                }else{
                    fragment.pausePlayer();
                }
            }
        }
    }

    /**
     * 加载数据
     */
    private void loadVideos() {
        HashMap params = new HashMap();
        params.put("page", page);
        params.put("limit", 10);
        // The path is "/app-api/" plus the argument, e.g. "posts/hot" gives "/app-api/posts/hot",
        // passed through WebUtils.collapseSlashes before the asynchronous call.
        ApiClient.getService().getPosts(WebUtils.collapseSlashes("/app-api/" + url), params)
                .enqueue(new PageCallback(this, 1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    /**
     * An anonymous-style subclass keeps the full List<PostBean> type at runtime, which Gson needs
     * to parse a JSON array into PostBean objects.
     */
    static class PostListType extends TypeToken<List<PostBean>> {
    }
}
