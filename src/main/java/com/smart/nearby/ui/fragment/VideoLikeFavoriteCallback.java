/*
 * Applies the server's answer to a like or favorite request on VideoPlayerFragment's post. action
 * picks the interaction and kind the direction. Kind 0 sets the flag and adds one to the count;
 * any other kind clears it and subtracts one. The matching view is then refreshed. The local post
 * changes only after a success code; otherwise the server message or HTTP message is toasted.
 */
package com.smart.nearby.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.smart.nearby.base.BaseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VideoLikeFavoriteCallback implements Callback {
    public final VideoPlayerFragment f;
    /**
     * 1 is like and 2 is favorite; any other value changes nothing on success.
     */
    public final int action;
    /**
     * 0 means submit; any other value means cancel.
     */
    public final int kind;

    public VideoLikeFavoriteCallback(VideoPlayerFragment f, int action, int kind) {
        this.f = f;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 0:
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    if (action == 1) {
                        f.post.setLike(true);
                        // The count is updated locally instead of refetching the post, e.g. 41
                        // likes become 42.
                        f.post.setLikeCount(f.post.getLikeCount() + 1);
                        f.updateLikeView();
                        // 执行心跳按钮动画（放大->弹跳->减速回位 + 旋转 + 透明度）
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(f.binding.forwardButton, "scaleX", 1.6f, 0.3f, 1.0f);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(f.binding.forwardButton, "scaleY", 1.6f, 0.35f, 1.0f);
                        ObjectAnimator rotate = ObjectAnimator.ofFloat(f.binding.forwardButton, "rotation", -20f, 0f, 20f, 0f);
                        ObjectAnimator alpha = ObjectAnimator.ofFloat(f.binding.forwardButton, "alpha", 0.6f, 1f);
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(scaleX, scaleY, rotate, alpha);
                        set.setDuration(300);
                        set.start();
                    } else if (action == 2) {
                        f.post.setFavorite(true);
                        f.post.setFavoriteCount(f.post.getFavoriteCount() + 1);
                        f.updateFavoriteView();
                    }
                } else {
                    // With no body, response.message() supplies the HTTP status text instead of
                    // the server's msg.
                    f.showToast(response.body() != null ? ((BaseBean) response.body()).getMsg() : response.message());
                }
                break;
            default:
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    if (action == 1) {
                        f.post.setLike(false);
                        // The count drops by one, e.g. 42 becomes 41.
                        f.post.setLikeCount(f.post.getLikeCount() - 1);
                        f.updateLikeView();
                    } else if (action == 2) {
                        f.post.setFavorite(false);
                        f.post.setFavoriteCount(f.post.getFavoriteCount() - 1);
                        f.updateFavoriteView();
                    }
                } else {
                    f.showToast(response.body() != null ? ((BaseBean) response.body()).getMsg() : response.message());
                }
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Both branches hide loading and toast the exception message.
        switch (kind) {
            case 0:
                f.hideLoading();
                f.showToast(t.getMessage());
                break;
            default:
                f.hideLoading();
                f.showToast(t.getMessage());
                break;
        };
    }
}
