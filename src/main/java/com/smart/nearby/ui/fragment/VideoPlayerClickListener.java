/*
 * Maps clicks on VideoPlayerFragment's controls to actions by kind. 0 and 1 toggle like and
 * favorite through submitInteraction or cancelInteraction. 2 opens the comments in a
 * WebDialogFragment, 3 opens the author's personal page, and 4 follows or unfollows the author. 5
 * and any other value toggle playback.
 */
package com.smart.nearby.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.smart.nearby.ui.WebActivity;

import app.network.ApiClient;
import app.network.PostApi;
import app.util2.WebUtils;

import retrofit2.Call;

public final class VideoPlayerClickListener implements View.OnClickListener {
    public final VideoPlayerFragment f;
    public final int kind;

    public VideoPlayerClickListener(VideoPlayerFragment f, int kind) {
        this.f = f;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // The current flag decides the direction: a post not yet liked submits action 1, a
                // liked one cancels it.
                if (!f.post.isLike()) {
                    f.submitInteraction(1);
                } else {
                    f.cancelInteraction(1);
                }
                break;
            case 1:
                if (!f.post.isFavorite()) {
                    f.submitInteraction(2);
                } else {
                    f.cancelInteraction(2);
                }
                break;
            case 2:
                if (f.post != null) {
                    // 显示评论弹出层
                    String url = WebUtils.appendAuthParams(String.format("%s?id=%s", "https://app.example//appH5/index.html#/video/comment", f.post.getId()));
                    WebDialogFragment dialog = new WebDialogFragment();
                    Bundle args = new Bundle();
                    args.putString("URL", url);
                    dialog.setArguments(args);
                    dialog.show(f.getChildFragmentManager(), "image_preview");
                }
                break;
            case 3:
                // The author's user id is appended to the personal-center address before auth
                // parameters are added.
                WebActivity.start(f.activity, WebUtils.appendAuthParams("https://app.example//appH5/index.html#/web/my/personalCenter?userId=" + f.post.getUser().getId()));
                break;
            case 4:
                if (f.post != null && f.post.getUser() != null) {
                    long userId = f.post.getUser().getId();
                    PostApi api = ApiClient.getService();
                    // following picks the request; VideoPostCallback kind 0 flips the follow state
                    // only after a success code.
                    Call call = f.following ? api.unfollowUser(userId) : api.followUser(userId);
                    call.enqueue(new VideoPostCallback(f,0));
                }
                break;
            case 5:
                f.togglePlayback();
                break;
            default:
                f.togglePlayback();
                break;
        }
    }
}
