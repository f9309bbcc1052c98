package model;

import android.os.Bundle;

/**
 * Base of the responses the Douyin SDK's open-app service hands back to the calling app: kind, error
 * code and message, written to an intent bundle.
 */
public abstract class ActionListener {
    public static final String KEY_TYPE = "_bytedance_params_type";
    public static final String KEY_ERROR_CODE = "_bytedance_params_error_code";
    public static final String KEY_ERROR_MSG = "_bytedance_params_error_msg";

    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    /** True when the response can be sent. */
    public boolean checkArgs() {
        return true;
    }

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
        bundle.putInt(KEY_ERROR_CODE, errorCode);
        bundle.putString(KEY_ERROR_MSG, errorMsg);
    }
}
