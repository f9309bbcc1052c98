package tasks;

import com.smart.nearby.R;
import com.smart.nearby.ui.NormalWebActivity;
import com.tencent.smtt.sdk.WebView;

/**
 * Posted to the web screen's view when the soft keyboard shows (true) or hides (false): while it
 * shows, the page scrolls its focused field into the visible part. Kind 4.
 */
public final class ToggleRunnable implements Runnable {
    public final int kind;
    public final NormalWebActivity activity;
    public final boolean visible;

    public ToggleRunnable(int kind, NormalWebActivity activity, boolean visible) {
        this.kind = kind;
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run() {
        WebView webView = activity.findViewById(R.id.webView);
        if (webView == null || !visible) {
            return;
        }
        webView.evaluateJavascript("javascript:(function(){var e=document.activeElement;"
                + "if(e&&e.scrollIntoView){e.scrollIntoView(false);}})()", null);
    }
}
