// Stand-in for the Douyin open SDK's open-app service interface
// (com.bytedance.sdk.open.aweme.core.service.OpenDouYinAppService): starts a Douyin host app for a request.
package com.bytedance.sdk.open.aweme.core.service;

import android.app.Activity;
import android.content.Intent;

public interface OpenDouYinAppService {
    void authWithStartApp(Activity activity, Intent intent);
}
