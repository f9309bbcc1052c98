// Stand-in for the Douyin open SDK's network-state helper, under the name the SDK code of this tree
// uses (com.bytedance.sdk.open.aweme.utils.e_2).
package com.bytedance.sdk.open.aweme.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class e_2 {
    private e_2() {
    }

    /** True when the device has a connected network. */
    public static boolean a(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            c_2.b("NetworkUtils", "network state", e);
            return false;
        }
    }
}
