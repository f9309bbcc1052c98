package androidx.fragment.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.smart.nearby.ui.fragment.ItemListener;
import com.tencent.smtt.sdk.DownloadListener;

/**
 * Lambda carrier with two captured values (b, c), chosen by kind: 14 share-sheet item listener, 15 WebView download listener.
 */
public final class ShareDownloadListener implements ItemListener, DownloadListener {
    public final int kind;
    /** 14: the ShareFragmentDialog; 15: the WebLayout. */
    public final Object b;
    /** 14: the parsed ShareEntity (may be null); 15: the Context that starts the download. */
    public final Object c;

    public ShareDownloadListener(int kind, Object b, Object c) {
        this.kind = kind;
        this.b = b;
        this.c = c;
    }

    /** A page's download link is handed to the system (browser or download app) to fetch. */
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        switch (kind) {
            case 15: {
                Context context = (Context) c;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return;
            }
            default:
        }
    }
}
