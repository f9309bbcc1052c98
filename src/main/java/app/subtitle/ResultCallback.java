package app.subtitle;

import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.UserInfo;

import app.json.GsonProvider;
import app.util2.AppPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The splash screen's start-up replies. Kind 0 (fetchConfig) stores the Config as JSON under
 * "CONFIG", which BaseActivity reads for grey mode; kind 1 (fetchProfile) stores the signed-in
 * user. A refused reply or a failure leaves the stored values as they are.
 */
public final class ResultCallback implements Callback {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        BaseBean body = (BaseBean) response.body();
        if (body == null || body.getCode() != 0) {
            return;
        }
        switch (kind) {
            case 0:
                // No config means no grey mode, so a null data clears the stored one.
                if (body.getData() == null) {
                    AppPrefs.getInstance().remove("CONFIG");
                } else {
                    AppPrefs.getInstance().putString("CONFIG", GsonProvider.getGson().toJson(body.getData()));
                }
                return;
            default:
                if (body.getData() != null) {
                    AppPrefs.getInstance().saveUserInfo((UserInfo) body.getData());
                }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
