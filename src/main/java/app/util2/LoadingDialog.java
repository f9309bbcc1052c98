/*
 * Full-screen, transparent loading dialog. The first constructor strips the title, lets the window
 * draw edge to edge, inflates dialog_loading, keeps its tv_content text view and starts an endless
 * spin on iv_loading_icon. The second constructor runs all of that and then sets the text. Back
 * presses are swallowed by an empty onBackPressed.
 */
package app.util2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.smart.nearby.R;

public final class LoadingDialog extends Dialog {

    /**
     * Holds R.id.tv_content after construction; the cast requires that view to be an
     * AppCompatTextView.
     */
    public AppCompatTextView contentView;

    public LoadingDialog(@NonNull Context context) {
        super(context);

        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null){
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);
            // These layout flags let the content extend under the status and navigation bars,
            // which were just made transparent.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
        setContentView(R.layout.dialog_loading);   // 使用你的加载布局
        View findViewById = findViewById(R.id.tv_content);
        contentView = (AppCompatTextView) findViewById;

        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A transparent background plus MATCH_PARENT on both axes makes the inflated layout, not a
        // dialog frame, cover the screen.
        if (window != null) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (window != null) window.setGravity(Gravity.CENTER);

        View findViewById1 = findViewById(R.id.iv_loading_icon);
        ImageView loadingIcon = (ImageView) findViewById1;

        // Pivots at 0.5 of the icon's own width and height, so it spins about its centre: one
        // linear turn every 1000 ms, repeated without end.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        loadingIcon.startAnimation(rotateAnimation);
    }

    public LoadingDialog(@NonNull Context context, @NonNull String content) {
        this(context);

        contentView.setText(content);
    }

    // 禁止返回键关闭弹窗（可选）
    @Override
    public void onBackPressed() {
         // 禁用返回键
    }
}
