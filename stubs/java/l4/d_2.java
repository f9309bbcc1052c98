// Stand-in for the Douyin open SDK's DouYinOpenApiFactory, under the name the app uses (l4.d_2; no
// registry serves the SDK): b(config) keeps the SDK config, a(activity) makes the API for an activity.
package l4;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;

import m4.a_2;

public final class d_2 {
    private static volatile DouYinOpenSDKConfig config;

    private d_2() {
    }

    /** Initialises the SDK; false when the config has no context or client key. */
    public static boolean b(DouYinOpenSDKConfig sdkConfig) {
        if (sdkConfig == null || sdkConfig.context == null || TextUtils.isEmpty(sdkConfig.clientKey)) {
            return false;
        }
        config = sdkConfig;
        return true;
    }

    /** The API bound to the activity; its calls fail while the SDK is not initialised. */
    public static a_2 a(Activity activity) {
        return new a_2(activity, config);
    }

    /** The config given to b, or null. */
    public static DouYinOpenSDKConfig getConfig() {
        return config;
    }
}
