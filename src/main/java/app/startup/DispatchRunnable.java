/*
 * Runs one of several UI and start-up jobs chosen by kind, with owner cast to the type that kind
 * expects. Countdown kinds 2 and 6 run once per tick: each shows the remaining count and lowers
 * it, then restores the send-code control at zero. Kind 3 steps back in web history or closes the
 * screen, kind 5 pushes the mall search keyword to the category pages, and kind 8 calls the page's
 * locationPermissionResult function. Kinds not matched do nothing.
 */
package app.startup;

import android.os.Build;
import android.view.View;
import android.widget.EditText;


import com.smart.nearby.R;
import com.smart.nearby.SmartApplication;
import com.smart.nearby.ui.CodeLoginActivity;
import com.smart.nearby.ui.CountdownTask;
import com.smart.nearby.ui.LoginResponseCallback;
import com.smart.nearby.ui.NormalWebActivity;
import com.smart.nearby.ui.UserInfoActivity;
import com.smart.nearby.ui.UserInfoSaveCallback;
import com.smart.nearby.ui.WebJsBridge;
import com.smart.nearby.ui.fragment.GoodsWaterfallFragment;
import com.smart.nearby.ui.fragment.GoodsWaterfallListener;
import com.smart.nearby.ui.fragment.MallFragment;
import com.smart.nearby.widget.RequestCallback;
import com.smart.nearby.widget.VerifyCodeDialog;
import com.smart.nearby.widget.WebJsInterface;
import com.smart.nearby.widget.WebLayout;
import com.tencent.smtt.sdk.WebView;
import com.umeng.commonsdk.UMConfigure;

/**
 * Runnables of the app, picked by kind: 0 Umeng init, 2 code-login countdown tick, 3 web page
 * back, 4 close the profile screen after saving, 5 mall search, 6 verify-code countdown tick,
 * 7 web layout back, 8 report the granted location permission to the page.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    /**
     * What the job works on; its expected type depends on kind, and a mismatched pair throws
     * ClassCastException on the cast.
     */
    public final Object owner;

    public DispatchRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                SmartApplication application = (SmartApplication) owner;
                // The third argument is the channel, here the device brand.
                UMConfigure.init(application, "YOUR_UMENG_APP_KEY", Build.BRAND, UMConfigure.DEVICE_TYPE_PHONE, "");
                break;
            }
            case 2: {
                CountdownTask task = (CountdownTask) owner;
                CodeLoginActivity activity = ((LoginResponseCallback) task.target).activity;
                // Skips the tick when the activity has no binding, since every step below touches
                // its views.
                if (activity.binding == null) {
                    break;
                }
                int seconds = activity.countdownSeconds;
                if (seconds <= 0) {
                    // The countdown ended: stop the timer and let the user ask for a new code.
                    if (activity.countdownTimer != null) {
                        activity.countdownTimer.cancel();
                        activity.countdownTimer = null;
                    }
                    // Resets to 60 so the next request counts down from a full minute.
                    activity.countdownSeconds = 60;
                    activity.binding.forgotText.setText(activity.getString(R.string.hs_auth_get_code));
                    activity.binding.forgotText.setEnabled(true);
                } else {
                    activity.countdownSeconds = seconds - 1;
                    // Shows the value before the decrement: with 60 left the label reads (60) and
                    // the next tick starts from 59.
                    activity.binding.forgotText.setText(activity.getString(R.string.send_code_countdown) + "（" + seconds + "）");
                }
                break;
            }
            case 3: {
                NormalWebActivity activity = ((WebJsBridge) owner).activity;
                WebView webView = activity.findViewById(R.id.webView);
                // Without a web view or any history to go back to, the screen closes instead.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
                break;
            }
            case 4: {
                UserInfoActivity activity = ((UserInfoSaveCallback) owner).activity;
                // A screen that is already closing is not finished a second time.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                break;
            }
            case 5: {
                MallFragment fragment = (MallFragment) owner;
                View root = fragment.getView();
                // Without a view there is no search box to read.
                if (root == null) {
                    break;
                }
                EditText searchInput = root.findViewById(R.id.etSearch);
                // A missing box counts as an empty keyword, and trimming makes a box holding only
                // spaces search with an empty one too.
                String keyword = searchInput == null ? "" : searchInput.getText().toString().trim();
                // Every category page takes the keyword and reloads from page 1, the hidden ones
                // too, so a page shown again lists what the box asks for.
                for (Object value : fragment.paramMap.values()) {
                    if (value instanceof GoodsWaterfallFragment) {
                        GoodsWaterfallFragment page = (GoodsWaterfallFragment) value;
                        page.keyword = keyword;
                        // Pages with no view only keep the keyword for now.
                        if (page.getView() != null) {
                            new GoodsWaterfallListener(page).onRefresh();
                        }
                    }
                }
                break;
            }
            case 6: {
                RequestCallback callback = (RequestCallback) ((CountdownTask) owner).target;
                VerifyCodeDialog dialog = (VerifyCodeDialog) callback.owner;
                // Skips the tick when the dialog has no send-code view to update.
                if (dialog.sendCodeView == null) {
                    break;
                }
                // With countdown at 3 the label shows (3), (2) and (1) on successive ticks, and
                // the fourth tick, at 0, hands over to resetCountdown.
                if (dialog.countdown <= 0) {
                    dialog.resetCountdown();
                } else {
                    dialog.sendCodeView.setText(dialog.context.getString(R.string.retrieve_again) + "(" + dialog.countdown + ")");
                    dialog.countdown--;
                }
                break;
            }
            case 7: {
                ((WebLayout) owner).gotoBack();
                break;
            }
            case 8: {
                WebLayout layout = ((WebJsInterface) owner).layout;
                // The script runs only when the layout has a web view, and its result is dropped
                // through the null callback.
                if (layout.webView != null) {
                    layout.webView.evaluateJavascript("javascript:locationPermissionResult('true')", null);
                }
                break;
            }
            default:
                break;
        }
    }
}
