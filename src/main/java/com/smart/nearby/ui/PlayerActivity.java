/*
 * Player host: reads a PostBean from the "DATA" extra and places a VideoPlayerFragment carrying it
 * in the content container, with a back image view given a click listener. It sets the shared
 * SmartApplication.appInForeground flag to true only when a post is present and clears it in
 * finish.
 */
package com.smart.nearby.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.BindingOrDialPicker;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import app.ui.listener.ActionClickListener;
import com.smart.nearby.R;
import com.smart.nearby.SmartApplication;
import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.ui.bean.PostBean;
import com.smart.nearby.ui.fragment.VideoPlayerFragment;
import app.view.ViewFinder;

public class PlayerActivity extends BaseActivity {
    public BindingOrDialPicker binding;

    @Override
    public final void finish() {
        // Cleared on every finish before super.finish runs, even when onCreate never set it.
        SmartApplication.appInForeground = false;
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layoutInflate = getLayoutInflater().inflate(R.layout.activity_player, (ViewGroup) null, false);
        // root names the view to report if a lookup fails; it stays m_root when the frame is
        // missing and becomes m_iv_back when the back image is missing.
        int root = R.id.m_root;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.m_root, layoutInflate);
        if (frameLayout != null) {
            AppCompatImageView closeView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.m_iv_back, layoutInflate);
            if (closeView != null) {
                this.binding = new BindingOrDialPicker((RelativeLayout) layoutInflate, frameLayout, closeView, 13, 0);
                setContentView(this.binding.root());
                ((AppCompatImageView) this.binding.d).setOnClickListener(new ActionClickListener(8, this));
                PostBean postBean = (PostBean) getIntent().getSerializableExtra("DATA");
                // Without a post the activity stays open with no fragment, and the foreground flag
                // is left as it was.
                if (postBean != null) {
                    SmartApplication.appInForeground = true;
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction aVar = fragmentManager.beginTransaction();
                    VideoPlayerFragment videoPlayerFragment = new VideoPlayerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DATA", postBean);
                    videoPlayerFragment.setArguments(bundle);
                    aVar.add(R.id.content, videoPlayerFragment, "VideoPlayerFragment");
                    // Kept off the back stack, so back leaves the activity rather than first
                    // removing the fragment.
                    aVar.disallowAddToBackStack();
                    aVar.commit();
                    return;
                }
                return;
            }
            root = R.id.m_iv_back;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(layoutInflate.getResources().getResourceName(root)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }
}
