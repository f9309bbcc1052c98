/*
 * Acts both as a confirm-dialog listener and as a Retrofit callback, and action chooses the
 * behavior in each role. As a dialog listener, action 0 starts logout and any other action wipes
 * app and WebView caches. As a callback, action 0 stores version info and rebuilds the menu. Any
 * other action ends the session locally and moves to WeChat login, on both response and failure,
 * so a failed logout request still signs the user out.
 */
package com.smart.nearby.ui;

import com.smart.nearby.R;
import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.AppVersionInfo;
import com.smart.nearby.widget.ActionListener;
import com.tencent.smtt.sdk.CookieManager;

import java.io.File;

import app.ui.adapter.MenuAdapter;
import app.network.ApiClient;
import app.text.StringUtils;
import app.util2.ActivityStack;
import app.util2.ViewUtils;
import app.util2.WebUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SettingActionCallback implements Callback, ActionListener {
    public final int action;
    public final SettingActivity activity;

    public SettingActionCallback(SettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        int i = this.action ;
        SettingActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = SettingActivity.DEFAULT_CODE;
                ApiClient.onLogout(activity.currentActivity);
                activity.showLoadingDialog();
                // The new instance uses action 1, so its onResponse and onFailure both take the
                // default branch that completes logout locally.
                ApiClient.getService().logout().enqueue(new SettingActionCallback(activity, 1));
                return;
            default:
                // Clear the app cache and all data of both WebView engines
                int i3 = SettingActivity.DEFAULT_CODE;
                Context context = activity.currentActivity;
                // Deleting the cache directory is wrapped so that a failure only prints the stack
                // trace and the WebView cleanup below still runs.
                try {
                    context.getPackageName();
                    String path = context.getCacheDir().getPath();
                    ViewUtils.deleteRecursively(new File(path));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Context context2 = activity.currentActivity;
                // A throwaway platform WebView is created to reach the cache and form data; it is
                // loaded with an empty page, cleared and destroyed right away.
                WebView webView = new WebView(context2);
                webView.loadDataWithBaseURL((String) null, "", "text/html", "utf-8", (String) null);
                webView.clearHistory();
                webView.removeAllViews();
                ViewParent parent = webView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(webView);
                }
                // clearCache(true) removes disk files as well as the in-memory cache.
                webView.clearCache(true);
                webView.clearFormData();
                webView.destroy();
                // The same sequence runs on the X5 WebView from the Tencent SDK, so both engines
                // are cleared.
                com.tencent.smtt.sdk.WebView x5WebView = new com.tencent.smtt.sdk.WebView(context2);
                x5WebView.loadDataWithBaseURL((String) null, "", "text/html", "utf-8", (String) null);
                x5WebView.clearHistory();
                x5WebView.removeAllViews();
                ViewParent parent2 = x5WebView.getParent();
                if (parent2 instanceof ViewGroup) {
                    ((ViewGroup) parent2).removeView(x5WebView);
                }
                x5WebView.clearCache(true);
                x5WebView.clearFormData();
                x5WebView.destroy();
                CookieManager cookieManager = CookieManager.getInstance();
                // Passing null means no completion callback; flush then writes the cleared cookie
                // store to storage.
                cookieManager.removeAllCookies(null);
                cookieManager.flush();
                // Web storage is cleared through both the platform and the X5 WebStorage, and then
                // the database files and the app_webview directory are deleted. Context.getDataDir
                // needs API level 24 or higher.
                WebStorage.getInstance().deleteAllData();
                com.tencent.smtt.sdk.WebStorage.getInstance().deleteAllData();
                context2.deleteDatabase("webview.db");
                context2.deleteDatabase("webviewCache.db");
                ViewUtils.deleteRecursively(new File(context2.getDataDir(), "app_webview"));
                // The toast is shown whether or not the cache directory deletion threw.
                activity.showToast(activity.getString(R.string.clear_cache_success));
                return;
        }
    }

    /**
     * Cancelling takes no action for any action value.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        int i = this.action;
        SettingActivity activity = this.activity;
        switch (i) {
            case 0:
                // On a failed request with action 0 the menu is still rebuilt, using whatever
                // versionInfo the activity already holds.
                MenuAdapter adapter = activity.adapter;
                adapter.items = activity.buildMenuItems();
                adapter.notifyDataSetChanged();
                return;
            default:
                // Same steps as a successful logout response: dialogs are dismissed,
                // WebUtils.logout runs, WeChat login starts, ActivityStack finishes every activity
                // except WxLoginActivity, and this screen finishes.
                activity.dismissDialogs();
                WebUtils.logout();
                WxLoginActivity.start(activity.currentActivity);
                ActivityStack.finishOthers(WxLoginActivity.class);
                activity.finish();
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        int i = this.action;
        SettingActivity activity = this.activity;
        switch (i) {
            case 0:
                // versionInfo is replaced only when the body exists, code is 0, data is present
                // and its name is not empty. For example, code 0 with an empty name keeps the old
                // versionInfo, but the menu is still rebuilt below.
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0 && ((BaseBean) response.body()).getData() != null && StringUtils.isNotEmpty(((AppVersionInfo) ((BaseBean) response.body()).getData()).getName())) {
                    activity.versionInfo = (AppVersionInfo) ((BaseBean) response.body()).getData();
                }
                MenuAdapter adapter = activity.adapter;
                // Assigning new items and calling notifyDataSetChanged redraws the whole menu
                // list.
                adapter.items = activity.buildMenuItems();
                adapter.notifyDataSetChanged();
                return;
            default:
                // The logout response body is not inspected, so any server reply completes the
                // local logout.
                activity.dismissDialogs();
                WebUtils.logout();
                WxLoginActivity.start(activity.currentActivity);
                ActivityStack.finishOthers(WxLoginActivity.class);
                activity.finish();
                return;
        }
    }
}
