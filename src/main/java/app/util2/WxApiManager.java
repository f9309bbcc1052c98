/*
 * Wraps the WeChat OpenSDK through static state: init creates and registers the shared IWXAPI and
 * a refresh broadcast receiver. The mini-program, login and pay methods check that WeChat is
 * installed before sending their request through that API, and show a toast otherwise. init must
 * run first, since until then api is null and the installed check returns false.
 */
package app.util2;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.Toast;

import com.smart.nearby.SmartApplication;
import com.smart.nearby.ui.bean.WxPayConfig;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.text.StringUtils;
import app.tools.ToastUtils;

public final class WxApiManager {

    /**
     * 单例实例
     */
    public static WxApiManager instance;

    public static WxRefreshReceiver refreshReceiver;

    /**
     * 微信API
     */
    public static IWXAPI api;

    /**
     * 初始化微信API
     */
    public static WxApiManager init(Context context) {
        // The instance is created only once, but each init call creates a new API and registers a
        // new receiver, replacing the stored reference.
        if (instance == null) {
            instance = new WxApiManager();
        }
        // 初始化微信API
        api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", true);
        // 注册应用到微信
        api.registerApp("WX_APP_ID_PLACEHOLDER");

        // 注册广播接收器，接收微信刷新广播
        IntentFilter intentFilter =
                new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        refreshReceiver = new WxRefreshReceiver();
        // From API 31 (S) onward, registration passes RECEIVER_EXPORTED (WeChat sends the broadcast
        // from its own process); older versions use the plain Context call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.registerReceiver(refreshReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(refreshReceiver, intentFilter);
        }

        return instance;
    }

    /**
     * 启动微信小程序
     */
    public static void launchMiniProgram(String userId, String path, String queryString,
                                         int miniprogramType) {
        // With a query, path "pages/a" and query "x=1" become "pages/a?x=1"; a null or empty query
        // leaves the path alone.
        if (isWxInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userId; // 填小程序原始ID
            if (StringUtils.isNotEmpty(queryString)) {
                req.path = path + "?" + queryString;
            } else {
                req.path = path;
            }
            req.miniprogramType = miniprogramType; // 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else {
            Toast.makeText(
                    SmartApplication.instance,
                    "请先安装微信",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * 处理小程序链接
     */
    public static void handleMiniProgramLink(String url) {
        // Each field comes from the link's own query through getQueryParam, so
        // "...?userName=u&path=p&query=a&miniprogramType=2" launches path "p?query=a" with type 2.
        if (StringUtils.startsWith(url, "ccplus://wxminiprogram")) {
            try {
                String userId = WebUtils.getQueryParam(url, "userName");
                String path = WebUtils.getQueryParam(url, "path");
                // Prefixed with "query=" only when the link carries a "query" key; otherwise no
                // query part is added to the path.
                String query = WebUtils.getQueryParam(url, "query");
                String queryString = query != null ? "query=" + query : null;
                String paramStr = WebUtils.getQueryParam(url, "miniprogramType");
                int miniprogramType = 0;
                if (StringUtils.isNotEmpty(paramStr)) {
                    try {
                        // A non-numeric type is logged and the type stays 0.
                        miniprogramType = Integer.valueOf(paramStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                launchMiniProgram(userId, path, queryString, miniprogramType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查微信是否已安装
     */
    public static boolean isWxInstalled() {
        // False both before init and when WeChat is not installed.
        return api != null && api.isWXAppInstalled();
    }

    /**
     * 发送微信授权请求
     */
    public static void sendAuthRequest() {
        if (isWxInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // Asks for the user-info scope; the state string is sent with the request so the auth
            // response can be matched to it.
            req.scope = "snsapi_userinfo";
            req.state = "state_WX_APP_ID_PLACEHOLDER";
            api.sendReq(req);
        } else {
            Toast.makeText(
                    SmartApplication.instance,
                    "请先安装微信",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * 发起微信支付
     */
    public static void pay(WxPayConfig wxPayConfig) {
        // A config whose app ID differs from the one registered in init is rejected with a toast
        // before the installed check runs.
        if (!StringUtils.isEqual(wxPayConfig.getAppId(), "WX_APP_ID_PLACEHOLDER")) {
            ToastUtils.showToast("微信支付AppId有误");
            return;
        }
        if (isWxInstalled()) {
            PayReq req = new PayReq();
            req.appId = wxPayConfig.getAppId();
            req.partnerId = wxPayConfig.getPartnerId();
            req.prepayId = wxPayConfig.getPrepayId();
            req.packageValue = wxPayConfig.getPackageValue();
            req.nonceStr = wxPayConfig.getNonceStr();
            req.timeStamp = wxPayConfig.getTimeStamp();
            req.sign = wxPayConfig.getSign();
            api.sendReq(req);
        } else {
            Toast.makeText(
                    SmartApplication.instance,
                    "请先安装微信",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}
