package app.util2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for WeChat's "refresh" broadcast: registers the app with WeChat again so the API stays usable.
 */
public final class WxRefreshReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WxApiManager.api != null) {
            WxApiManager.api.registerApp("WX_APP_ID_PLACEHOLDER");
        }
    }
}
