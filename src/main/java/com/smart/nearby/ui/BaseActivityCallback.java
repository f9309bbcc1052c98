/*
 * Retrofit callback shared by two screens, with the branch chosen by the type given at
 * construction. Type 0 serves a MeActivity20260609 badge request, and any other type serves a
 * WxLoginActivity login request. The extra data object is cast to a BadgeAdapter for type 0 and to
 * a String for the other branch, so each caller must pass the matching pair. A response counts as
 * success only when the body exists, its code is 0 and its data is non-null.
 */
package com.smart.nearby.ui;

import com.smart.nearby.R;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.LoginState;
import app.ui.adapter.BadgeAdapter;
import app.util2.ActivityStack;
import app.util2.AppPrefs;
import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.Token;
import com.smart.nearby.widget.VerifyCodeDialog;
import config.AppConfig;
import app.text.StringUtils;
import app.tools.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callbacks for the badge list of MeActivity20260609 (0) and the login
 * token result in WxLoginActivity (other).
 */
public final  class BaseActivityCallback
        implements Callback {

    public final int type;
    public final BaseActivity activity;
    /**
     * Meaning depends on type: for 0 it is the badge adapter to fill, and otherwise it is the
     * string passed to the verification dialog. The cast has no check, so a mismatched object
     * throws ClassCastException.
     */
    public final Object data;

    public BaseActivityCallback(BaseActivity instance, Object obj, int n) {
        this.type = n;
        this.activity = instance;
        this.data = obj;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        switch (this.type) {
            // Stops the pull-to-refresh spinner so the badge screen does not stay in its loading
            // state after a network error.
            case 0: {
                ((SwipeRefreshLayout) ((MeActivity20260609) this.activity).binding.toolbarView).setRefreshing(false);
                return;
            }
            default: {
                // Any other type shows the throwable's message as a toast.
                ToastUtils.showToast(th.getMessage());
                return;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        int n = this.type;
        Object object = this.data;
        BaseActivity baseActivity = this.activity;
        switch (n) {
            case 0: {
                ((SwipeRefreshLayout) ((MeActivity20260609) baseActivity).binding.toolbarView).setRefreshing(false);
                // The spinner was stopped before this validity check, so it ends on every
                // response, including error bodies.
                if (((BaseBean) response.body()) == null || ((BaseBean) response.body()).getCode() != 0 || ((BaseBean) response.body()).getData() == null) break;
                BadgeAdapter badgeAdapter = (BadgeAdapter)object;
                // A null adapter is ignored, and the break falls to the end of the method.
                if (badgeAdapter == null) break;
                badgeAdapter.badges = (List) ((BaseBean)response.body()).getData();
                badgeAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                // On failure the server's msg is preferred; if the body is null or msg is empty,
                // the request_failed string is shown instead.
                if (((BaseBean) response.body()) == null || ((BaseBean) response.body()).getCode() != 0 || ((BaseBean) response.body()).getData() == null) {
                    ToastUtils.showToast(((BaseBean) response.body()) != null && StringUtils.isNotEmpty(((BaseBean)response.body()).getMsg()) ? ((BaseBean) response.body()).getMsg() : ((WxLoginActivity) baseActivity).getString(R.string.request_failed));
                    return;
                }
                Token token = (Token) ((BaseBean)response.body()).getData();
                // Full login needs both tokens. They are saved with the current time, the cached
                // token info is cleared, every other activity in the stack is finished, and the
                // main screen replaces this one.
                if (StringUtils.isNotEmpty(token.getAccessToken()) && StringUtils.isNotEmpty(token.getRefreshToken())) {
                    AppPrefs.getInstance().putString("TOKEN", token.getAccessToken());
                    AppPrefs.getInstance().putString("REFRESH_TOKEN", token.getRefreshToken());
                    AppPrefs.getInstance().setTokenTimestamp(System.currentTimeMillis());
                    LoginState.tokenInfo = null;
                    WxLoginActivity wxLoginActivity = (WxLoginActivity) baseActivity;
                    int n2 = WxLoginActivity.DEFAULT_CODE;
                    ActivityStack.finishOthers(wxLoginActivity.getClass());
                    NewMainActivity.launch(wxLoginActivity.currentActivity);
                    wxLoginActivity.finish();
                    return;
                }
                // An openid without an access token opens a verification dialog. The dialog is
                // created once, kept on the activity, reused on later responses and shown with the
                // string passed as data.
                if (StringUtils.isNotEmpty(token.getOpenid()) && StringUtils.isEmpty(token.getAccessToken())) {
                    WxLoginActivity wxLoginActivity = (WxLoginActivity) baseActivity;
                    String string = (String)object;
                    if (wxLoginActivity.loadingDialog4 == null) {
                        wxLoginActivity.loadingDialog4 = new VerifyCodeDialog(wxLoginActivity.currentActivity);
                    }
                    wxLoginActivity.loadingDialog4.show(string, new AppConfig(wxLoginActivity));
                    return;
                }
                // Any other token shape, such as an access token without a refresh token, ends in
                // an error toast.
                ToastUtils.showToast(StringUtils.isNotEmpty(((BaseBean)response.body()).getMsg()) ? ((BaseBean) response.body()).getMsg() : ((WxLoginActivity) baseActivity).getString(R.string.request_failed));
                return;
            }
        }
    }
}
