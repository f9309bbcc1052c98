package androidx.emoji2.text;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.smart.nearby.ui.bean.GoodsBean;

import app.ui.adapter.ImageLoadListener;
import app.util2.PermissionRequester;

/**
 * Runnable carrier posted by the app, chosen by kind over its owner and two values (first, second): 13 reloads a goods cover, 14 shows the permission rationale strip while the system dialog is up.
 */
public final class PostedRunnable implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public PostedRunnable(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            // A "thumbnail" cover failed: the goods' original picture is loaded instead, with the
            // row's rounded corners.
            case 13: {
                ImageLoadListener listener = (ImageLoadListener) owner;
                GoodsBean goodsBean = (GoodsBean) first;
                AppCompatImageView imageView = (AppCompatImageView) second;
                String picUrl = goodsBean.getPicUrl();
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(imageView.getContext())
                        .load(picUrl)
                        .transform(listener.adapter.adapter.fadeFactory);
                // The sizing listener is kept unless this URL would itself be retried again.
                if (picUrl == null || !picUrl.contains("thumbnail")) {
                    request = request.listener(listener);
                }
                request.into(imageView);
                return;
            }
            // Posted 300 ms after a permission request started: while the request is still open,
            // the rationale text shows in a strip at the top of the screen until dismissPopup.
            case 14: {
                PermissionRequester requester = (PermissionRequester) owner;
                Activity activity = (Activity) first;
                ViewGroup decorView = (ViewGroup) second;
                if (!requester.requesting || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                float density = activity.getResources().getDisplayMetrics().density;
                int padding = (int) (16 * density);
                TextView messageView = new TextView(activity);
                messageView.setText(requester.message);
                messageView.setTextColor(Color.BLACK);
                messageView.setBackgroundColor(Color.WHITE);
                messageView.setPadding(padding, padding, padding, padding);
                if (requester.popupWindow != null && requester.popupWindow.isShowing()) {
                    requester.popupWindow.dismiss();
                }
                requester.popupWindow = new PopupWindow(messageView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                requester.popupWindow.setFocusable(false);
                requester.popupWindow.setTouchable(false);
                requester.popupWindow.showAtLocation(decorView, Gravity.TOP, 0, 0);
                return;
            }
            default:
        }
    }
}
