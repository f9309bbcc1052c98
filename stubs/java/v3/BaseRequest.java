// Stand-in for the Douyin open SDK's request base, under the name the app uses (v3.BaseRequest): the
// request kind, the caller's state and entry activity, written to an intent bundle.
package v3;

import android.os.Bundle;

public abstract class BaseRequest {
    public static final String KEY_TYPE = "_bytedance_params_type";
    public static final String KEY_STATE = "_bytedance_params_state";
    public static final String KEY_CALLER_LOCAL_ENTRY = "_bytedance_params_from_entry";

    /** Echoed back in the response so the caller can match it. */
    public String state;
    /** Entry activity of the calling app that gets the response; null means its douyinapi.DouYinEntryActivity. */
    public String callerLocalEntry;

    public abstract int getType();

    public abstract boolean checkArgs();

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
        bundle.putString(KEY_STATE, state);
        bundle.putString(KEY_CALLER_LOCAL_ENTRY, callerLocalEntry);
    }
}
