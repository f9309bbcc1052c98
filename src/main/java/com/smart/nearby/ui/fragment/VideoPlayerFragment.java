/*
 * Shows one video post full screen with an ExoPlayer, along with its author, like, favorite,
 * comment and follow controls. The post comes in as the serializable DATA argument in onCreate.
 * onCreateView binds the layout's views into a PlayerBinding, and onViewCreated fills them from
 * the post, wires the VideoPlayerClickListener actions and starts the follow-state request.
 * Playback follows the lifecycle: onResume builds and starts a player while the app is in the
 * foreground, onPause pauses it, and onDestroyView releases it. Likes and favorites change through
 * submitInteraction and cancelInteraction, and a sticky EventBus message carrying this post's id
 * reloads its details.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.common.collect.ImmutableList;
import com.smart.nearby.SmartApplication;
import com.smart.nearby.ui.bean.EventMessage;
import com.smart.nearby.ui.bean.PostBean;
import com.smart.nearby.ui.bean.UserInfo;

import app.base.BaseFragment;
import app.ui.binding.PlayerBinding;
import app.network.ApiClient;
import app.util2.AppPrefs;
import app.util2.ImageLoader;
import app.view.ViewFinder;
import app.text.StringUtils;
import com.google.android.exoplayer2.util.Assertions;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayerFragment extends BaseFragment {
    /**
     * A new player is created by every startPlayer call and released in onDestroyView; the field
     * is null before the first start.
     */
    public SimpleExoPlayer player;
    /**
     * Set in onCreateView and cleared in onDestroyView, so the view-updating methods need it to be
     * non-null when they run.
     */
    public PlayerBinding binding;
    public PostBean post;
    /**
     * Replaced by the first media URL when the post has a non-empty one; otherwise the initial
     * value is passed to the player unchanged.
     */
    public String videoUrl = "";
    /**
     * Written by setFollowState to record the follow state last shown.
     */
    public boolean following;

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_video, container, false);
        // bind the views one by one; the first missing one is reported below
        int missingId = R.id.ivAvatar;
        AppCompatImageView imageView1 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivAvatar, view);
        if (imageView1 != null) {
            missingId = R.id.ivCollect;
            AppCompatImageView imageView2 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivCollect, view);
            if (imageView2 != null) {
                missingId = R.id.ivLike;
                AppCompatImageView imageView3 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivLike, view);
                if (imageView3 != null) {
                    missingId = R.id.ivMsg;
                    AppCompatImageView imageView4 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivMsg, view);
                    if (imageView4 != null) {
                        missingId = R.id.ivPlayPause;
                        ImageButton playButton = (ImageButton) ViewFinder.findChildViewById(R.id.ivPlayPause, view);
                        if (playButton != null) {
                            missingId = R.id.playerView;
                            PlayerView playerView = (PlayerView) ViewFinder.findChildViewById(R.id.playerView, view);
                            if (playerView != null) {
                                // The root view itself is the FrameLayout stored as the binding's
                                // first view, so the cast assumes item_video has a FrameLayout
                                // root.
                                FrameLayout layout = (FrameLayout) view;
                                missingId = R.id.tvCollectCount;
                                AppCompatTextView textView1 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvCollectCount, view);
                                if (textView1 != null) {
                                    missingId = R.id.tvContent;
                                    AppCompatTextView textView2 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvContent, view);
                                    if (textView2 != null) {
                                        missingId = R.id.tvFollow;
                                        AppCompatTextView textView3 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvFollow, view);
                                        if (textView3 != null) {
                                            missingId = R.id.tvLikeCount;
                                            AppCompatTextView textView4 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvLikeCount, view);
                                            if (textView4 != null) {
                                                missingId = R.id.tvMsgCount;
                                                AppCompatTextView textView5 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvMsgCount,
                                                        view);
                                                if (textView5 != null) {
                                                    missingId = R.id.tvUserName;
                                                    AppCompatTextView textView6 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvUserName,
                                                            view);
                                                    if (textView6 != null) {
                                                        binding = new PlayerBinding(layout, imageView1, imageView2, imageView3,
                                                                imageView4, playButton, playerView, textView1, textView2,
                                                                textView3, textView4, textView5, textView6);
                                                        return layout;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the last lookup tried, so it names the first view that came
        // back null. For example, if ivLike is absent, ivAvatar and ivCollect succeed, the nesting
        // stops there, and the message names ivLike.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a post, the header, counters and buttons stay unfilled and no EventBus
        // registration happens; only the caption and the player taps are wired below.
        if (post != null) {
            UserInfo user = AppPrefs.getInstance().getUserInfo();
            EventBus.getDefault().register(this);
            // Only the first media item is played, and only when its URL is non-empty.
            if(post.getMedias() != null && post.getMedias().size() > 0 && StringUtils.isNotEmpty(post.getMedias().get(0).getUrl()))
                videoUrl = post.getMedias().get(0).getUrl();

            ((AppCompatTextView) binding.topBar).setText(post.getCommentCount() + "");

            // Both methods read post and binding, so they can only run once both exist.
            updateLikeView();
            updateFavoriteView();

            binding.forwardButton.setOnClickListener(new VideoPlayerClickListener(this, 0));
            binding.backButton.setOnClickListener(new VideoPlayerClickListener(this, 1));
            binding.shareButton.setOnClickListener(new VideoPlayerClickListener(this, 2));

            if(post.getUser() != null) {
                ((AppCompatTextView) binding.bottomBar).setText(post.getUser().getNickname());
                ImageLoader.getInstance().loadImage(getActivity(), binding.coverImage, post.getUser().getAvatar(), R.mipmap.cc_bg_default_image);
                binding.coverImage.setOnClickListener(new VideoPlayerClickListener(this, 3));

                // The follow-state reply goes to VideoPostCallback with type 1.
                Long userId = post.getUser().getId();
                ApiClient.getService().getFollowState(userId).enqueue(new VideoPostCallback(this, 1));

                // The follow button is hidden when the post's author has the same id as the saved
                // user.
                if (user != null && user.getId() == post.getUser().getId()) {
                    binding.durationText.setVisibility(View.GONE);
                }
                binding.durationText.setOnClickListener(new VideoPlayerClickListener(this, 4));
            }
        }

        // The caption is the title followed by whatever ResultConsumer appends for each topic, all
        // built in one shared buffer.
        StringBuffer content = new StringBuffer();
        if (post != null) {
            content.append(post.getTitle());
            if(post.getTopics() != null) {
                post.getTopics().forEach(new ResultConsumer(1, content));
            }
        }
        binding.timeText.setText(content.toString());
        binding.playerView.setOnClickListener(new VideoPlayerClickListener(this, 5));
        binding.controlsBar.setOnClickListener(new VideoPlayerClickListener(this, 6));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // post stays null when the argument is absent, and onViewCreated checks for that.
            post = (PostBean) arguments.getSerializable("DATA");
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releasing the player frees its resources once the view is gone, and nulling the field
        // keeps togglePlayback from using a released player.
        if (player != null) {
            player.release();
            player = null;
        }
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    /**
     * 关注--已关注
     * */
    public static void setFollowState(VideoPlayerFragment fragment, boolean following) {
        // The method is static and reads fragment.binding, so it must be called while the view
        // exists, between onCreateView and onDestroyView.
        fragment.following = following;
        if(following) {
            fragment.binding.durationText.setText("已关注");
            fragment.binding.durationText.setTextColor(fragment.getActivity().getColor(R.color.photo_diy_color_red));
            fragment.binding.durationText.setBackgroundResource(R.drawable.red_solid_bg_radius_16);
        } else {
            fragment.binding.durationText.setText("关注");
            fragment.binding.durationText.setTextColor(Color.WHITE);
            fragment.binding.durationText.setBackgroundResource(R.drawable.green_bg_radius_16);
        }
    }

    /**
     * 更新我喜欢的数量
     * */
    public final void updateLikeView() {
        // Counts below zero are shown as 0; a like count of -1, for example, shows "0".
        binding.forwardButton.setImageResource(post.isLike() ? R.mipmap.video_liked : R.mipmap.video_like);
        ((AppCompatTextView) binding.loadingView).setText("" + Math.max(post.getLikeCount(), 0L));
    }

    /**
     * 更新我收藏的数量
     * */
    public final void updateFavoriteView() {
        binding.backButton.setImageResource(post.isFavorite() ? R.mipmap.video_collected : R.mipmap.video_collect);
        binding.titleText.setText("" + Math.max(post.getFavoriteCount(), 0L));
    }

    public final void startPlayer() {
        // Any previous player is released and a new one is built, so each start plays the media
        // from its beginning instead of resuming.
        if (player != null) {
            player.release();
        }

        // a builder may only build one player
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(SmartApplication.instance);
        SimpleExoPlayer player1 = this.player = builder.build();
        ((PlayerView) binding.playerView).setPlayer(player1);
        MediaItem.Builder itemBuilder = new MediaItem.Builder();
        Uri uri = null;
        if(videoUrl != null) {
            uri = Uri.parse(videoUrl);
        }
        itemBuilder.setUri(uri);
        MediaItem from = itemBuilder.build();
        Player exoPlayer = this.player;
        exoPlayer.setMediaItems(ImmutableList.of(from));
        player.prepare();
        player.setPlayWhenReady(true);
        //播放完成后继续播放
        player.setRepeatMode(1);
        if (player != null) {
            player.setPlayWhenReady(true);
        }
        // The controls overlay is hidden while playing and shown again by pausePlayer.
        if (binding.controlsBar != null) {
            binding.controlsBar.setVisibility(View.GONE);
        }
    }

    public final void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        if (binding.controlsBar != null) {
            binding.controlsBar.setVisibility(View.VISIBLE);
        }
    }

    public final void togglePlayback() {
        // With no player the tap does nothing; a paused player is replaced through startPlayer
        // rather than resumed.
        BasePlayer localPlayer = player;

        if(localPlayer != null && localPlayer.isPlaying()) {
            pausePlayer();
        } else if (localPlayer != null && !localPlayer.isPlaying()) {
            startPlayer();
        }
    }

    /**
     * type is echoed to VideoLikeFavoriteCallback with 0 for submit. cancelInteraction passes 1.
     */
    public final void submitInteraction(int type) {
        HashMap<String, Object> param = new HashMap<>();
        // post must be non-null here, because its id is sent as noteId alongside the interaction
        // type.
        param.put("noteId", post.getId());
        param.put("type", type);

        ApiClient.getService().submitInteraction(param).enqueue(new VideoLikeFavoriteCallback(this, type, 0));
    }

    public final void cancelInteraction(int type) {
        // The request body matches submitInteraction; only the endpoint and the trailing 1 given
        // to VideoLikeFavoriteCallback differ.
        HashMap<String, Object> param = new HashMap<>();
        param.put("noteId", post.getId());
        param.put("type", type);

        ApiClient.getService().cancelInteraction(param).enqueue(new VideoLikeFavoriteCallback(this, type, 1));
    }

    /*
     * sticky = true, 开启ent事件粘性, 即使注册在发布后依然有效，默认为false
     * threadMode = ThreadMode.MAIN, 订阅者将在ui线程中调用
     *
     * */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        // A type 5 message carries a note id as its message, and only one matching this post
        // triggers a reload, whose reply goes to VideoPostCallback with type 2.
        if (event != null && event.getType() == 5) {
            if (post != null && StringUtils.isEqual(post.getId(), (String) event.getMessage())) {
                String noteId = post.getId();
                ApiClient.getService().getNoteDetail(noteId).enqueue(new VideoPostCallback(this, 2));
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing keeps the player object and shows the controls overlay, so onResume or a tap can
        // start playback again.
        pausePlayer();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When the flag is false nothing starts here, and playback waits for the next foreground
        // resume or a tap on a paused player.
        if (SmartApplication.appInForeground) {
            startPlayer();
        }
    }
}
