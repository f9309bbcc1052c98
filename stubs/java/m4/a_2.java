// Stand-in for the Douyin open SDK's DouYinOpenApi, under the name the app uses (m4.a_2). e(request)
// hands a share request to the Douyin app by an intent when Douyin is installed; otherwise it reports
// the failure to the caller's entry activity (douyinapi.DouYinEntryActivity) as a share response.
// a(intent, handler) reads such an intent in the entry activity and calls the handler back.
package m4;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;

import event.EventBuilder;

import i4.ShareResponse;
import i4.b_2;

import u3.ApiEventHandler;

import v3.BaseRequest;
import v3.BaseResponse;

public final class a_2 {
    public static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
    public static final String ACTION_SHARE = "com.ss.android.ugc.aweme.open.SHARE";
    public static final String KEY_CLIENT_KEY = "_bytedance_params_client_key";
    public static final String KEY_CALLER_PACKAGE = "_bytedance_params_caller_package";

    private final Activity activity;
    private final DouYinOpenSDKConfig config;

    public a_2(Activity activity, DouYinOpenSDKConfig config) {
        this.activity = activity;
        this.config = config;
    }

    /** Shares; true when the request went to Douyin. */
    public boolean e(b_2 request) {
        int errorCode = BaseResponse.ERR_OK;
        String errorMsg = null;
        if (config == null) {
            errorCode = BaseResponse.ERR_NOT_INIT;
            errorMsg = "Douyin open SDK is not initialised";
        } else if (request == null || !request.checkArgs()) {
            errorCode = BaseResponse.ERR_PARAMS;
            errorMsg = "share request has no media to share";
        } else {
            Intent intent = new Intent(ACTION_SHARE);
            intent.setPackage(DOUYIN_PACKAGE);
            Bundle bundle = new Bundle();
            request.toBundle(bundle);
            bundle.putString(BaseRequest.KEY_CALLER_LOCAL_ENTRY, callerEntry(request));
            bundle.putString(KEY_CLIENT_KEY, config.clientKey);
            bundle.putString(KEY_CALLER_PACKAGE, activity.getPackageName());
            intent.putExtras(bundle);
            if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
                errorCode = BaseResponse.ERR_NOT_INSTALLED;
                errorMsg = "Douyin is not installed";
            } else {
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    errorCode = BaseResponse.ERR_NOT_INSTALLED;
                    errorMsg = "Douyin is not installed";
                }
            }
        }
        EventBuilder event = new EventBuilder("dysdk_api_share");
        event.params.put(config != null ? config.clientKey : null, "client_key");
        event.params.put(errorCode, "error_code");
        event.params.put(errorMsg, "error_msg");
        event.build().send();
        if (errorCode != BaseResponse.ERR_OK) {
            ShareResponse response = new ShareResponse();
            response.errorCode = errorCode;
            response.errorMsg = errorMsg;
            response.state = request != null ? request.state : null;
            sendToCaller(response, callerEntry(request));
            return false;
        }
        return true;
    }

    /** Reads a response intent sent to the entry activity; false when it carries none. */
    public boolean a(Intent intent, ApiEventHandler handler) {
        if (handler == null) {
            return false;
        }
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras == null || extras.getInt(BaseResponse.KEY_TYPE, 0) != ShareResponse.TYPE) {
            handler.onErrorIntent();
            return false;
        }
        ShareResponse response = new ShareResponse();
        response.fromBundle(extras);
        handler.onResp(response);
        return true;
    }

    private String callerEntry(BaseRequest request) {
        if (request != null && request.callerLocalEntry != null) {
            return request.callerLocalEntry;
        }
        return activity.getPackageName() + ".douyinapi.DouYinEntryActivity";
    }

    private void sendToCaller(BaseResponse response, String entryClassName) {
        Bundle bundle = new Bundle();
        response.toBundle(bundle);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(activity.getPackageName(), entryClassName));
        intent.putExtras(bundle);
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // The caller has no entry activity; the false result is all it gets.
        }
    }
}
