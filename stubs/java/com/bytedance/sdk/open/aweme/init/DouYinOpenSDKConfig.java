// Stand-in for the Douyin open SDK's init config (com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;
// no registry serves the SDK): the app context, the client key and whether the event tracker starts at
// init.
package com.bytedance.sdk.open.aweme.init;

import android.content.Context;

public final class DouYinOpenSDKConfig {
    public final Context context;
    public final String clientKey;
    public final boolean autoStartTracker;

    private DouYinOpenSDKConfig(Builder builder) {
        this.context = builder.context;
        this.clientKey = builder.clientKey;
        this.autoStartTracker = builder.autoStartTracker;
    }

    public static final class Builder {
        private Context context;
        private String clientKey;
        private boolean autoStartTracker;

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

        public DouYinOpenSDKConfig build() {
            return new DouYinOpenSDKConfig(this);
        }
    }
}
