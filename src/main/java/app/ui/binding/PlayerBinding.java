/*
 * Holds the views of one of two playback layouts, chosen by which constructor runs. One sets
 * variant to 1 and takes a PlayerView and an ImageButton; the other sets variant to 0 and takes
 * image, frame and linear layout views for the same fields. Both share a FrameLayout root, so
 * getRoot ignores variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * 视频播放页面视图绑定类
 * <p>
 * 该类由两种布局共用，通过 {@link #variant} 区分，
 * 持有播放器、图片控件与文本等控件引用。
 * </p>
 */
public final class PlayerBinding implements androidx.viewbinding.ViewBinding {

    /** 布局类型：1 为含播放器的布局，0 为另一种布局 */
    public final int variant;

    /** 根布局 */
    public final FrameLayout rootView;

    /** 封面图控件 */
    public final AppCompatImageView coverImage;

    /** 返回按钮 */
    public final AppCompatImageView backButton;

    /** 快进按钮 */
    public final AppCompatImageView forwardButton;

    /** 分享按钮 */
    public final AppCompatImageView shareButton;

    /** 控制按钮（ImageButton）或控制栏容器（FrameLayout） */
    public final View controlsBar;

    /** 播放器视图（PlayerView）或图片控件 */
    public final View playerView;

    /** 标题文本 */
    public final AppCompatTextView titleText;

    /** 当前播放时间文本 */
    public final AppCompatTextView timeText;

    /** 总时长文本 */
    public final AppCompatTextView durationText;

    /** 加载视图（文本或图片控件） */
    public final View loadingView;

    /** 顶部栏（文本或 LinearLayoutCompat） */
    public final View topBar;

    /** 底部栏（文本或 LinearLayout） */
    public final View bottomBar;

    /**
     * 含播放器布局的构造方法
     */
    public PlayerBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatImageView coverImage,
            @NonNull AppCompatImageView backButton,
            @NonNull AppCompatImageView forwardButton,
            @NonNull AppCompatImageView shareButton,
            @NonNull ImageButton controlsBar,
            @NonNull PlayerView playerView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView timeText,
            @NonNull AppCompatTextView durationText,
            @NonNull AppCompatTextView loadingView,
            @NonNull AppCompatTextView topBar,
            @NonNull AppCompatTextView bottomBar
    ) {

        // In this signature controlsBar, playerView and then the text views follow shareButton,
        // whereas the variant-0 constructor orders them differently, so arguments must match each
        // signature by position.
        this.variant = 1;
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.shareButton = shareButton;
        // controlsBar is an ImageButton only in this variant.
        this.controlsBar = controlsBar;
        // Only in this variant is playerView a PlayerView; code that casts it must check variant
        // first.
        this.playerView = playerView;
        this.titleText = titleText;
        this.timeText = timeText;
        this.durationText = durationText;
        // loadingView, topBar and bottomBar are all text views in this variant.
        this.loadingView = loadingView;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
    }

    /**
     * 返回视图绑定的根 View
     *
     * @return 根布局
     */
    @NonNull
    @Override
    public final View getRoot() {
        // Both variants store a FrameLayout here, so no switch on variant is needed.
        return rootView;
    }

    /**
     * 另一种布局的构造方法
     */
    public PlayerBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatImageView coverImage,
            @NonNull AppCompatImageView backButton,
            @NonNull AppCompatImageView forwardButton,
            @NonNull AppCompatImageView shareButton,
            @NonNull AppCompatImageView playerView,
            @NonNull AppCompatImageView loadingView,
            @NonNull FrameLayout controlsBar,
            @NonNull LinearLayoutCompat topBar,
            @NonNull LinearLayout bottomBar,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView timeText,
            @NonNull AppCompatTextView durationText
    ) {

        // Here loadingView is an image view, controlsBar a FrameLayout, topBar a
        // LinearLayoutCompat and bottomBar a LinearLayout, while in variant 1 loadingView, topBar
        // and bottomBar are text views and controlsBar is an ImageButton.
        this.variant = 0;
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.shareButton = shareButton;
        // playerView holds a plain image view in this layout, so PlayerView calls on it would fail
        // the cast.
        this.playerView = playerView;
        this.loadingView = loadingView;
        this.controlsBar = controlsBar;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.titleText = titleText;
        this.timeText = timeText;
        this.durationText = durationText;
    }

}
