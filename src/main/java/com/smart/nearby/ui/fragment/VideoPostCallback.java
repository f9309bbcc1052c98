/*
 * Handles three VideoPlayerFragment responses by kind. 0 confirms a follow or unfollow and flips
 * the follow state, and 1 sets the follow state from the server's Boolean. Any other kind loads
 * the post and refreshes the comment count, like and favorite views. Kinds 0 and 1 ignore
 * failures; the post load hides loading and toasts the error.
 */
package com.smart.nearby.ui.fragment;

import androidx.appcompat.widget.AppCompatTextView;

import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.PostBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VideoPostCallback implements Callback {
    public final VideoPlayerFragment f;
    public final int kind;

    public VideoPostCallback(VideoPlayerFragment f, int kind) {
        this.f = f;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 0:
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    // The flip uses the current value of following, the same value the click used
                    // to choose between follow and unfollow.
                    VideoPlayerFragment.setFollowState(f, !f.following);
                }
                break;
            case 1:
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    // Unboxing a null Boolean from getData throws NullPointerException.
                    VideoPlayerFragment.setFollowState(f, (Boolean) ((BaseBean) response.body()).getData());
                }
                break;
            default:
                f.hideLoading();
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    f.post = (PostBean) ((BaseBean) response.body()).getData();
                    ((AppCompatTextView) f.binding.topBar).setText(f.post.getCommentCount() + "");
                    f.updateLikeView();
                    f.updateFavoriteView();
                } else {
                    f.showToast(response.body() != null ? ((BaseBean) response.body()).getMsg() : response.message());
                }
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 0:
            case 1:
                break;
            default:
                f.hideLoading();
                f.showToast(t.getMessage());
                break;
        };
    }
}
