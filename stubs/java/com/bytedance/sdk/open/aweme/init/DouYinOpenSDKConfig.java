// Stand-in for the Douyin open SDK's init config (com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;
// no registry serves the SDK): the app context, the client key, whether the event tracker starts at
// init, and the network side that SDK uploads go through.
package com.bytedance.sdk.open.aweme.init;

import android.content.Context;

import com.bytedance.sdk.open.aweme.core.net.OpenNetworkService;

public final class DouYinOpenSDKConfig {
    public final Context context;
    public final String clientKey;
    public final boolean autoStartTracker;
    /** Null means the SDK's default network side, which answers every call with a failure. */
    public final OpenNetworkService networkService;

    private DouYinOpenSDKConfig(Builder builder) {
        this.context = builder.context;
        this.clientKey = builder.clientKey;
        this.autoStartTracker = builder.autoStartTracker;
        this.networkService = builder.networkService;
    }

    public static final class Builder {
        private Context context;
        private String clientKey;
        private boolean autoStartTracker;
        private OpenNetworkService networkService;

        public Builder context(Context context) {
            this.context = context != null ? context.getApplicationContext() != null ? context.getApplicationContext() : context : null;
            return this;
        }

        public Builder clientKey(String clientKey) {
            this.clientKey = clientKey;
            return this;
        }

        public Builder autoStartTracker(boolean autoStartTracker) {
            this.autoStartTracker = autoStartTracker;
            return this;
        }

        public Builder networkService(OpenNetworkService networkService) {
            this.networkService = networkService;
            return this;
        }

        public DouYinOpenSDKConfig build() {
            return new DouYinOpenSDKConfig(this);
        }
    }
}
