// Stand-in for the Douyin open SDK's response base, under the name the app uses (v3.BaseResponse): the
// response kind, error code and message, and the state echoed from the request.
package v3;

import android.os.Bundle;

public abstract class BaseResponse {
    public static final String KEY_TYPE = BaseRequest.KEY_TYPE;
    public static final String KEY_ERROR_CODE = "_bytedance_params_error_code";
    public static final String KEY_ERROR_MSG = "_bytedance_params_error_msg";

    public static final int ERR_OK = 0;
    public static final int ERR_COMMON = -1;
    public static final int ERR_PARAMS = -3;
    public static final int ERR_NOT_INSTALLED = -4;
    public static final int ERR_NOT_INIT = -5;

    public int errorCode;
    public String errorMsg;
    public String state;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == ERR_OK;
    }

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
        bundle.putInt(KEY_ERROR_CODE, errorCode);
        bundle.putString(KEY_ERROR_MSG, errorMsg);
        bundle.putString(BaseRequest.KEY_STATE, state);
    }

    public void fromBundle(Bundle bundle) {
        errorCode = bundle.getInt(KEY_ERROR_CODE, ERR_COMMON);
        errorMsg = bundle.getString(KEY_ERROR_MSG);
        state = bundle.getString(BaseRequest.KEY_STATE);
    }
}
