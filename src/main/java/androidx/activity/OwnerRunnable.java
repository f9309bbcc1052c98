package androidx.activity;

import com.smart.nearby.widget.DebouncedClickListener;

/**
 * Runnable carrier chosen by kind over its owner: 18 goes back in the plain web page, 19 re-enables a DebouncedClickListener.
 */
public final class OwnerRunnable implements Runnable {
    /** Which runnable this is. */
    public final int kind;
    /** The object the runnable was created in. */
    public final Object owner;

    public OwnerRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 18: {
                // The plain web page asked to go back: one step back in its history, or close the
                // screen when there is none.
                com.smart.nearby.ui.NormalWebActivity activity = ((com.smart.nearby.ui.WebJsBridge) owner).activity;
                com.tencent.smtt.sdk.WebView webView = activity.binding == null ? null : (com.tencent.smtt.sdk.WebView) activity.binding.e;
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
                return;
            }
            case 19:
                // The debounce delay is over: the next click is taken again.
                ((DebouncedClickListener) owner).enabled = true;
                return;
            default:
        }
    }
}
