package app.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.smart.nearby.SmartApplication;

import app.util2.WebUtils;

/**
 * Short toasts, dp conversion, screen width, colours and image URLs for the app's screens.
 */
public final class ToastUtils {

    /**
     * Context for toasts, set by the screens that want their own; the application otherwise.
     */
    public static Context context;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    private static Context toastContext() {
        return context != null ? context : SmartApplication.instance;
    }

    /**
     * Shows a short toast on the main thread. Null or empty text shows nothing.
     */
    public static void showToast(final CharSequence text) {
        final Context ctx = toastContext();
        if (ctx == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showToastRes(int resId) {
        Context ctx = toastContext();
        if (ctx != null) {
            showToast(ctx.getString(resId));
        }
    }

    public static int getColor(Context ctx, int colorRes) {
        return ContextCompat.getColor(ctx, colorRes);
    }

    public static int getScreenWidth(Context ctx) {
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dp to pixels with the display density, rounded to the nearest pixel.
     */
    public static int dp2px(Context ctx, float dp) {
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Image addresses given as paths are made absolute on the app's host.
     */
    public static String formatImageUrl(String url) {
        return WebUtils.toAbsoluteUrl(url);
    }
}
