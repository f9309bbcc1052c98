/*
 * Native bridge exposed to page scripts. Each @JavascriptInterface method turns a call from the H5
 * page into native work on the shared WebLayout: opening WebActivity pages, posting EventBus
 * messages, storing tokens, starting payments, requesting camera or location permission, and
 * sharing. Bridge calls arrive off the UI thread, so methods that touch the WebView hand the work
 * over with webView.post. Callback function names sent by the page are kept on the layout in
 * lastJsMessage or jsCallback.
 */
package com.smart.nearby.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.WidgetRunnable;
import androidx.emoji2.text.BindingOrPermissionRequest;

import app.json.GsonProvider;
import app.network.ApiClient;
import app.network.LoginState;
import app.pay.AliPayHelper;
import app.startup.DispatchRunnable;
import app.tasks.KeyboardToggleRunnable;
import app.text.StringUtils;
import app.util2.ActivityStack;
import app.util2.AppPrefs;
import app.util2.PermissionRequester;
import app.util2.WebUtils;
import app.util2.WxApiManager;
import app.util2.WxImageShareTarget;

import com.smart.nearby.SmartApplication;
import com.smart.nearby.ui.PswLoginActivity;
import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.bean.EventMessage;
import com.smart.nearby.ui.bean.WxPayConfig;
import com.smart.nearby.ui.fragment.ShareFragmentDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * JavaScript接口实现类，提供H5页面调用原生功能的方法
 * 通过Android WebView的addJavascriptInterface机制暴露给JavaScript
 */
public final class WebJsInterface {

    /**
     * Every method reads context, webView and the callback fields from this one layout.
     */
    public final WebLayout layout;

    /**
     * 构造函数
     *
     * @param layout 所属的WebLayout实例
     */
    public WebJsInterface(WebLayout layout) {
        this.layout = layout;
    }

    /**
     * 扫一扫功能
     * 记录回调方法并申请相机权限
     *
     * @param message 包含请求类型和回调方法的JSON字符串
     */
    @JavascriptInterface
    public void onScanCode(String message) {
        WebLayout layout = this.layout;
        // Without a context nothing happens, not even the permission request.
        if (layout.context != null) {
            try {
                // 解析JSON消息，获取扫码类型和回调方法
                JSONObject jsonObject = new JSONObject(message);
                String type = (String) jsonObject.opt("type");
                // If the JSON fails to parse, lastJsMessage keeps its previous value and the
                // camera permission request below still runs. The type value is read but not used.
                layout.lastJsMessage = (String) jsonObject.opt("callBackMethod");
            } catch (Exception e) {
                // JSON解析出错
                e.printStackTrace();
            }
            BindingOrPermissionRequest sPermissionRequester = new BindingOrPermissionRequest(layout.context);
            sPermissionRequester.addPermission(Manifest.permission.CAMERA); // 向用户申请相机权限
            sPermissionRequester.d = new PermissionRequester("扫一扫功能需要拍照权限。\n为了更好的使用服务请打开相关权限！");
            // MediaPermissionCallback, built with the layout and the value 5, handles the user's
            // answer.
            sPermissionRequester.start(new MediaPermissionCallback(layout, 5));
        }
    }

    /**
     * 更新消息数量
     * 通过EventBus通知其他组件更新消息计数
     */
    @JavascriptInterface
    public void updateMessageCount() {
        EventMessage eventMessage = new EventMessage(4, null);
        EventBus.getDefault().post(eventMessage);
    }

    /**
     * 更新用户个人信息
     * 通过EventBus通知其他组件更新用户信息
     */
    @JavascriptInterface
    public void updateUserInfo() {
        EventMessage eventMessage = new EventMessage(3, null);
        EventBus.getDefault().post(eventMessage);
    }

    /**
     * 保存H5刷新后的令牌
     *
     * @param token        访问令牌
     * @param refreshToken 刷新令牌
     */
    @JavascriptInterface
    public void refreshToken(String token, String refreshToken) {
        // Both tokens and the time of saving are stored. Clearing LoginState.tokenInfo drops the
        // token info held in memory.
        AppPrefs.getInstance().putString("TOKEN", token);
        AppPrefs.getInstance().putString("REFRESH_TOKEN", refreshToken);
        AppPrefs.getInstance().setTokenTimestamp(System.currentTimeMillis());
        LoginState.tokenInfo = null;
    }

    /**
     * 重置密码/重新登录
     * 清除当前登录状态，并跳转到密码登录页面
     *
     * @param phoneNumber 用户手机号，用于预填充登录表单
     */
    @JavascriptInterface
    public void resetPsw(String phoneNumber) {
        WebLayout webLayout = layout;
        // The ApiClient is reset and the session cleared before the login screen starts. The phone
        // number travels as the PHONE extra to prefill the form.
        ApiClient.reset(webLayout.context);
        WebUtils.logout(); // 清除用户的登陆态
        Context context = webLayout.context;
        Intent intent = new Intent(context, PswLoginActivity.class);
        intent.putExtra("PHONE", phoneNumber);
        context.startActivity(intent);
        ActivityStack.finishOthers(PswLoginActivity.class);
    }

    /**
     * 页面前进功能
     * 使用JSON格式传递目标URL，1秒内的重复调用被忽略
     *
     * @param message 包含目标URL的JSON字符串
     */
    @JavascriptInterface
    public void pageGo(final String message) {
        long now = System.currentTimeMillis();
        // WebLayout.lastLocateTime is static, so the 1000 ms window is shared by every layout. A
        // call 600 ms after the previous accepted one is dropped.
        if (now - WebLayout.lastLocateTime > 1000) {
            WebLayout.lastLocateTime = now;
            try {
                // 解析JSON消息，获取目标URL
                JSONObject jsonObject = new JSONObject(message);
                String data = (String) jsonObject.opt("url");
                String url;
                // 如果URL是相对路径，使用统一的H5地址拼接完整URL
                if (StringUtils.isNotEmpty(data) && !StringUtils.startsWith(data, "http")) {
                    url = WebUtils.appendAuthParams(data);
                } else {
                    url = data;
                }
                // The catch below also covers exceptions thrown by WebActivity.start.
                WebActivity.start(layout.context, url); // 展示另一个H5页面
            } catch (Exception e) {
                // JSON解析出错
                e.printStackTrace();
            }
        }
    }

    /**
     * 页面返回功能
     */
    @JavascriptInterface
    public void pageBack() {
        WebLayout webLayout = layout;
        if (webLayout.webView != null) {
            // Back navigation is posted to the WebView's thread, since the WebView must be used
            // from there. With no WebView the call is dropped.
            webLayout.webView.post(new DispatchRunnable(7, webLayout));
        }
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void finishPage() {
        Context context = layout.context;
        // A context that is not an Activity is left open.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 打开发帖页面
     */
    @JavascriptInterface
    public void goAddPost() {
        // The fixed post-editor page is opened with auth parameters appended.
        WebActivity.start(layout.context, WebUtils.appendAuthParams("https://app.example//appH5/index.html#/activity/addPost"));
    }

    /**
     * 打开帖子详情页面
     *
     * @param id 帖子ID
     */
    @JavascriptInterface
    public void goPostDetail(String id) {
        // String.format inserts the id as given, so id 42 produces the notes page with ?id=42
        // before the auth parameters are added.
        WebActivity.start(layout.context,
                WebUtils.appendAuthParams(String.format("%s?id=%s", "https://app.example//appH5/index.html#/activity/notes", id)));
    }

    /**
     * 打开话题详情页面
     *
     * @param id 话题ID
     */
    @JavascriptInterface
    public void goTopicDetail(String id) {
        // Same pattern as goPostDetail, for the topic page.
        WebActivity.start(layout.context,
                WebUtils.appendAuthParams(String.format("%s?id=%s", "https://app.example//appH5/index.html#/activity/topic", id)));
    }

    /**
     * 退出登录功能
     * 调用WebLayout中的退出登录方法
     */
    @JavascriptInterface
    public void toLogin() {
        // toLogin and deleteAccount both end in this same WebLayout.logout call.
        WebLayout.logout(layout);
    }

    /**
     * 注销账户功能
     * 调用WebLayout中的退出登录方法
     */
    @JavascriptInterface
    public void deleteAccount() {
        WebLayout.logout(layout);
    }

    /**
     * 跳转到物联网页面
     * 打开新的WebActivity显示物联网URL
     *
     * @param url 要打开的物联网页面URL
     */
    @JavascriptInterface
    public void toHwIot(final String url) {
        Context context = layout.context;
        if (context != null) {
            // The url goes through withTitleBarFlag before opening. toTcIot below does exactly the
            // same.
            WebActivity.start(context, WebUtils.withTitleBarFlag(url));
        }
    }

    /**
     * 跳转到腾讯物联网页面
     * 打开新的WebActivity显示腾讯物联网URL
     *
     * @param url 要打开的腾讯物联网页面URL
     */
    @JavascriptInterface
    public void toTcIot(final String url) {
        Context context = layout.context;
        if (context != null) {
            WebActivity.start(context, WebUtils.withTitleBarFlag(url));
        }
    }

    /**
     * 打开微信小程序
     * 使用微信SDK打开指定的小程序
     *
     * @param url 小程序链接
     */
    @JavascriptInterface
    public void toWxMiniProgram(final String url) {
        WxApiManager api = WxApiManager.init(layout.context);
        api.handleMiniProgramLink(url);
    }

    /**
     * 打开微信视频号
     * 使用ComponentViewFactory的静态方法处理视频号链接
     *
     * @param url 视频号链接
     */
    @JavascriptInterface
    public void toWxVideo(final String url) {
        ComponentViewFactory.openWxVideo(layout.context, url);
    }

    /**
     * 触发分享功能
     * 显示分享选项对话框
     *
     * @param json 分享内容的JSON字符串
     */
    @JavascriptInterface
    public void shareApp(String json) {
        WebLayout webLayout = layout;
        // Only an AppCompatActivity supplies the support FragmentManager the dialog needs; other
        // contexts show nothing.
        if (webLayout.context != null && webLayout.context instanceof AppCompatActivity) {
            // 创建并显示分享对话框
            ShareFragmentDialog dialog = new ShareFragmentDialog();
            Bundle bundle = new Bundle();
            // The page's JSON is passed unparsed under DATA for the dialog to read.
            bundle.putString("DATA", json);
            dialog.setArguments(bundle);
            dialog.show(((AppCompatActivity) webLayout.context).getSupportFragmentManager(), "share");
        }
    }

    /**
     * 分享图片到微信好友
     * 下载图片并通过微信SDK分享到好友
     *
     * @param picUrl 图片URL地址
     */
    @JavascriptInterface
    public void shareImageToWxFriend(final String picUrl) {
        WebLayout webLayout = layout;
        WxApiManager api = WxApiManager.init(webLayout.context);
        Context context = webLayout.context;
        boolean isInstalledWx = WxApiManager.isWxInstalled();
        // When the app is installed, Glide loads the picture as a Bitmap into a WxImageShareTarget
        // built on api. Otherwise a short toast is shown on the application context.
        if (isInstalledWx) {
            // 使用Glide下载图片资源
            com.bumptech.glide.RequestBuilder glideRequest = com.bumptech.glide.Glide.with(context).asBitmap().load(picUrl);
            WxImageShareTarget target = new WxImageShareTarget(api);
            glideRequest.into(target);
        } else {
            Toast.makeText(SmartApplication.instance, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 更新笔记评论数量
     * 通过EventBus通知其他组件更新指定笔记的评论数量
     *
     * @param json 包含笔记信息的JSON字符串
     */
    @JavascriptInterface
    public void updateNoteComment(final String json) {
        // The page's JSON is posted unparsed as the event payload.
        EventMessage eventMessage = new EventMessage(5, json);
        EventBus.getDefault().post(eventMessage);
    }

    /**
     * 支付接口
     * 处理不同类型的支付请求（微信支付或支付宝支付）
     *
     * @param json 包含支付类型和支付信息的JSON字符串
     */
    @JavascriptInterface
    public void payConfig(final String json) {
        WebLayout webLayout = layout;
        try {
            // 解析支付请求参数
            JSONObject jsonObject = new JSONObject(json);
            String type = (String) jsonObject.opt("type");
            // The callback name is stored before the type is checked, so any type value replaces
            // jsCallback. Only WXPay and aliPay start a payment.
            webLayout.jsCallback = (String) jsonObject.opt("callBackMethod");
            
            if (StringUtils.isEqual(type, "WXPay")) {
                // 微信支付
                JSONObject object = jsonObject.getJSONObject("data");
                WxPayConfig wxPayConfig = GsonProvider.getGson().fromJson(object.toString(), WxPayConfig.class);
                WxApiManager.init(webLayout.context).pay(wxPayConfig);
            } else if (StringUtils.isEqual(type, "aliPay")) {
                // 支付宝支付
                if (webLayout.context instanceof Activity) {
                    String result = jsonObject.getString("data");
                    // 获取支付宝支付处理器实例并执行支付
                    if (AliPayHelper.instance == null) {
                        AliPayHelper.instance = new AliPayHelper();
                    }
                    AliPayHelper mAliPay = AliPayHelper.instance;
                    // LocationPermissionCallback wrapping this interface is passed as the payment
                    // callback.
                    mAliPay.pay((Activity) webLayout.context, result, new LocationPermissionCallback(this));
                }
            }
        } catch (Exception e) {
            // JSON解析出错
            e.printStackTrace();
        }
    }

    /**
     * 获取位置权限开关状态
     * 检查应用是否有位置权限，并向H5页面返回结果
     */
    @JavascriptInterface
    public void getLocationSwitch() {
        WebLayout webLayout = layout;
        if (webLayout.context != null) {
            // If permission is already granted, DispatchRunnable(8, this) is posted to the
            // WebView, and nothing is sent when there is no WebView. Otherwise a request with the
            // rationale text is started and LocationPermissionCallback handles the answer.
            if (BindingOrPermissionRequest.isGranted(webLayout.context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // 已有位置权限，通知H5页面
                if (layout.webView != null) {
                    layout.webView.post(new DispatchRunnable(8, this));
                }
            } else {
                // 没有位置权限，申请权限
                BindingOrPermissionRequest sPermissionRequester = new BindingOrPermissionRequest(webLayout.context);
                sPermissionRequester.addPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                sPermissionRequester.d = new PermissionRequester("获取位置信息需要精确位置权限。\n为了更好的使用服务请打开相关权限！");
                sPermissionRequester.start(new LocationPermissionCallback(this));
            }
        }
    }

    /**
     * 应用内链接跳转
     * 在新的WebActivity中打开URL
     *
     * @param url H5页面URL
     */
    @JavascriptInterface
    public void insideLink(final String url) {
        // The url is opened exactly as given; unlike pageGo, no auth parameters are added.
        WebActivity.start(layout.context, url);
    }

    /**
     * 打开外部地图
     * 在WebView所在线程中处理H5传入的参数
     *
     * @param urlType H5传入的参数
     */
    @JavascriptInterface
    public void goOutsiteMap(final String urlType) {
        View webView = layout.webView;
        if (webView != null) {
            // The map handling runs on the WebView's thread through WidgetRunnable. With no
            // WebView the call is dropped.
            webView.post(new WidgetRunnable(27, this, urlType));
        }
    }

    /**
     * 获取位置
     * 由WebLayout请求定位
     */
    @JavascriptInterface
    public void h5GetLocation() {
        // The static WebLayout.requestLocation does the work for this layout.
        WebLayout.requestLocation(layout);
    }

    /**
     * 外部链接跳转
     * 使用系统浏览器打开外部链接
     *
     * @param url 外部链接URL
     */
    @JavascriptInterface
    public void thirdLink(final String url) {
        WebLayout webLayout = layout;
        if (webLayout.context != null) {
            // 直接使用系统浏览器打开外部链接
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                webLayout.context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设备状态横竖屏切换
     * 控制页面的屏幕方向（横屏或竖屏）
     *
     * @param isLandscape 是否切换到横屏
     */
    @JavascriptInterface
    public void h5ScreenOrientation(final boolean isLandscape) {
        View webView = layout.webView;
        if (webView != null) {
            // The orientation change is posted to the WebView's thread with the isLandscape flag.
            // With no WebView the call is dropped.
            webView.post(new KeyboardToggleRunnable(5, this, isLandscape));
        }
    }

    /**
     * 日历任务变更
     * 通知日历刷新UI
     */
    @JavascriptInterface
    public void calendarTaskChange() {
        // Unlike the other EventBus posts here, this one carries an empty string rather than null.
        EventMessage eventMessage = new EventMessage(7, "");
        EventBus.getDefault().post(eventMessage);
    }
}
