/*
 * Hosts a WebView from the com.tencent.smtt SDK with a loading animation, an offline view and a
 * container for full-screen content, and bridges the page to native features. initView registers
 * this layout on EventBus, inflates the views and calls configWebView, which enables JavaScript,
 * installs the page and chrome clients and exposes three JavaScript objects; setUrl then loads a
 * page or shows the offline view. Static helpers that take a layout run location lookup, logout
 * and the file chooser, and send results back to the page. onDetachedFromWindow destroys the
 * WebView and unregisters from EventBus, after which webView is null.
 */
package com.smart.nearby.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.location.Criteria;
import android.location.LocationManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.app.WidgetRunnable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.ShareDownloadListener;
import androidx.fragment.app.OwnerCallbacks;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.nearby.R;
import com.smart.nearby.ui.WxLoginActivity;
import com.smart.nearby.ui.bean.EventMessage;
import com.smart.nearby.ui.bean.LocationResult;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import chooser.FileTypeClickListener;
import app.json.GsonProvider;
import app.ui.listener.ActionClickListener;
import permission.PermissionUtils;
import session.SessionStore;
import app.text.StringUtils;
import app.tools.ToastUtils;
import app.util2.ActivityStack;
import app.util2.DialogHelper;
import app.util2.NetworkUtils;
import app.util2.PermissionRequester;
import utils.UserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebLayout extends FrameLayout {
    public WebView webView;
    public TitleBarWrapper titleBar;
    /**
     * 加载动画
     */
    public LottieAnimationView loadingView;
    /**
     * 离线布局
     */
    public LinearLayoutCompat offlineLayout;
    /**
     * 离线点击
     */
    public AppCompatTextView offlineText;
    public boolean titleBarVisible;
    /**
     * Read from the first attribute of R.styleable.WebWrapper, and false when that attribute is
     * unset.
     */
    public boolean keepTitle;
    public String url;

    public Context context;

    public final int requestCodeCamera = 2;
    public final int requestCodeAlbum = 4;
    public final int requestCodeVideo = 6;
    public final int requestCodeVideoAlbum = 7;
    public final int requestCodeFile = 8;
    /**
     * uploadMessage and filePathCallback hold pending ValueCallback objects. cancelFileCallbacks
     * answers each one with null and clears it.
     */
    public ValueCallback uploadMessage;
    public ValueCallback filePathCallback;
    public Uri cameraUri;

    /**
     * When customView and customViewCallback are both set, full-screen content is showing, and
     * gotoBack asks the callback to hide it before doing any page navigation.
     */
    public FrameLayout customViewContainer;
    public View customView;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    public FrameLayout.LayoutParams customViewParams;

    public final ArrayList pendingMessages = new ArrayList<>();
    public double latitudeCache = 0, longitudeCache = 0, altitudeCache = 0, bearingCache = 0;
    /** 导航目的地的百度（BD-09）坐标，由 goOutsiteMap 传入的坐标换算 */
    public double baiduLatitude = 0, baiduLongitude = 0;
    /**
     * jsCallback names the page function that onEventMainThread calls; while it is empty, events
     * are ignored.
     */
    public String jsCallback = "", lastJsMessage = "";
    public static long lastLocateTime = 0;
    public static final int DEFAULT_MODE = 0;

    public WebLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors run initView, so a layout created from XML is set up the same way with
        // or without a style attribute.
        initView(context, attrs);
    }

    public WebLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * 处理定位结果：境内坐标由 WGS-84 转为 GCJ-02，再以 JSON 回传给页面
     */
    public static void handleLocationResult(WebLayout layout, LocationResult result) {
        // A failed result is still sent to the page below, carrying status false and its error
        // message.
        if (!result.status) {
            // Only a missing permission is asked for again: with the permission granted, asking would
            // start requestLocation again at once and loop while the provider stays off.
            if (PermissionUtils.checkPermission(layout.context, "android.permission.ACCESS_FINE_LOCATION") != 0 && PermissionUtils.checkPermission(layout.context, "android.permission.ACCESS_COARSE_LOCATION") != 0) layout.getLocationPermission();
        } else {
            double longitude = result.longitude;
            double latitude = result.latitude;
            double[] converted;
            // 境外坐标不做转换
            if (longitude < 72.004 || longitude > 137.8347 || latitude < 0.8293 || latitude > 55.8271) {
                converted = new double[]{longitude, latitude};
            } else {
                // dx and dy are offsets from the reference point at longitude 105, latitude 35.
                // dLat and dLng are built from polynomial and sine terms of these offsets.
                double dx = longitude - 105.0;
                double dy = latitude - 35.0;
                double dx2 = dx * 2.0;
                double dxTenth = dx * 0.1;
                double dxyTenth = dxTenth * dy;
                double latBase = Math.sqrt(Math.abs(dx)) * 0.2 + (dxyTenth + (dy * 0.2 * dy + (dy * 3.0 + (dx2 + -100.0))));
                double sixDxPi = 6.0 * dx * 3.141592653589793;
                double latWave1 = Math.sin(sixDxPi) * 20.0;
                double twoDxPi = dx2 * 3.141592653589793;
                double latStep1 = (Math.sin(twoDxPi) * 20.0 + latWave1) * 2.0 / 3.0 + latBase;
                double dyPi = dy * 3.141592653589793;
                double latWave2 = Math.sin(dyPi) * 20.0;
                double latStep2 = (Math.sin(dy / 3.0 * 3.141592653589793) * 40.0 + latWave2) * 2.0 / 3.0 + latStep1;
                double latWave3 = Math.sin(dy / 12.0 * 3.141592653589793) * 160.0;
                double dLat = (Math.sin(dyPi / 30.0) * 320.0 + latWave3) * 2.0 / 3.0 + latStep2;
                double lngBase = Math.sqrt(Math.abs(dx)) * 0.1 + (dxTenth * dx + (dy * 2.0 + (dx + 300.0)) + dxyTenth);
                double lngWave1 = Math.sin(sixDxPi) * 20.0;
                double lngStep1 = (Math.sin(twoDxPi) * 20.0 + lngWave1) * 2.0 / 3.0 + lngBase;
                double lngWave2 = Math.sin(dx * 3.141592653589793) * 20.0;
                double lngStep2 = (Math.sin(dx / 3.0 * 3.141592653589793) * 40.0 + lngWave2) * 2.0 / 3.0 + lngStep1;
                double lngWave3 = Math.sin(dx / 12.0 * 3.141592653589793) * 150.0;
                double dLng = (Math.sin(dx / 30.0 * 3.141592653589793) * 300.0 + lngWave3) * 2.0 / 3.0 + lngStep2;
                // Each offset is turned into degrees by dividing by a radius that depends on the
                // sine of the latitude, then added to the input. The array holds longitude first,
                // which matches the writes below.
                double radLat = latitude / 180.0 * 3.141592653589793;
                double sinLat = Math.sin(radLat);
                double magic = 1.0 - 0.006693421622965943 * sinLat * sinLat;
                double sqrtMagic = Math.sqrt(magic);
                converted = new double[]{longitude + dLng * 180.0 / (Math.cos(radLat) * (6.378245E06 / sqrtMagic) * 3.141592653589793),
                        latitude + dLat * 180.0 / (6.335552717000426E06 / (magic * sqrtMagic) * 3.141592653589793)};
            }
            result.longitude = converted[0];
            result.latitude = converted[1];
        }
        GsonProvider.getGson().toJson(result);
        if (layout.webView != null) {
            String json = GsonProvider.getGson().toJson(result);
            // post runs the delivery on the UI thread, where the WebView has to be used;
            // WidgetRunnable receives the JSON.
            layout.webView.post(new WidgetRunnable(26, layout, json));
        }
    }

    /**
     * 检查定位权限并开始定位
     */
    public static void requestLocation(WebLayout layout) {
        // One helper is shared by every layout. Each call replaces its result, context and
        // callback, so only the latest request's callback receives updates.
        if (androidx.appcompat.widget.BindingOrLocationHelper.shared == null) {
            androidx.appcompat.widget.BindingOrLocationHelper.shared = new androidx.appcompat.widget.BindingOrLocationHelper(6);
        }
        androidx.appcompat.widget.BindingOrLocationHelper helper = androidx.appcompat.widget.BindingOrLocationHelper.shared;
        Context context = layout.context;
        OwnerCallbacks callback = new OwnerCallbacks(6, layout);
        // Each call creates a new result that starts with status true; the failure branches flip
        // it to false and attach a message.
        helper.b = new LocationResult(true);
        helper.c = context;
        helper.d = callback;
        // A non-zero check result counts as missing. The denied branch runs only when both fine
        // and coarse location are missing, so either permission alone is enough to proceed.
        if (PermissionUtils.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0
                && PermissionUtils.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            LocationResult denied = (LocationResult) helper.b;
            denied.status = false;
            denied.errorMessage = "请授予定位权限并开启定位功能";
            // handleLocationResult sees status false and, because both permissions are still
            // missing, starts the permission request.
            handleLocationResult(layout, denied);
            helper.stopUpdates();
        } else {
            try {
                helper.f = (LocationManager) context.getSystemService("location");
                // The Criteria is built once on the shared helper and then reused. The value 1 is
                // ACCURACY_FINE for accuracy and POWER_LOW for power.
                if ((Criteria) helper.e == null) {
                    Criteria criteria = new Criteria();
                    helper.e = criteria;
                    criteria.setAccuracy(1);
                    ((Criteria) helper.e).setAltitudeRequired(false);
                    ((Criteria) helper.e).setBearingRequired(false);
                    ((Criteria) helper.e).setCostAllowed(true);
                    ((Criteria) helper.e).setPowerRequirement(1);
                }
                LocationManager manager = (LocationManager) helper.f;
                if (manager != null) {
                    // Passing true limits the choice to enabled providers; null means no provider
                    // matched.
                    String bestProvider = manager.getBestProvider((Criteria) helper.e, true);
                    if (bestProvider != null) {
                        if (((LocationManager) helper.f).isProviderEnabled(bestProvider)) {
                            // With network access, the network provider is used instead of the
                            // chosen one.
                            if (NetworkUtils.isNetworkAvailable(context)) {
                                helper.requestUpdates("network", context, (OwnerCallbacks) helper.d);
                            } else {
                                helper.requestUpdates(bestProvider, context, (OwnerCallbacks) helper.d);
                            }
                        } else {
                            OwnerCallbacks pending = (OwnerCallbacks) helper.d;
                            if (pending != null) {
                                LocationResult unavailable = (LocationResult) helper.b;
                                unavailable.status = false;
                                unavailable.errorMessage = "定位不可用";
                                handleLocationResult((WebLayout) pending.owner, unavailable);
                                helper.stopUpdates();
                            }
                        }
                    } else {
                        // This path only shows a toast; no result is sent to the page.
                        ToastUtils.showToast("请确认手机定位开关或应用定位权限是否都已开启");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 退出登录并跳转到微信登录页
     */
    public static void logout(WebLayout layout) {
        // The stored session and user are cleared first, so the login screen opened next starts
        // with no user state.
        SessionStore.clear(layout.context);
        UserUtils.clearUser();
        ActivityStack.finishOthers(layout.getClass());
        WxLoginActivity.start(layout.context);
        Context context = layout.context;
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 弹出文件选择列表：0 图片，1 视频，2 图片和视频
     */
    public static void showFileChooser(WebLayout layout, int type) {
        // Any type other than 1 or 2, including 0, keeps the photo options. Example: type 2 gives
        // four options under the title 选择文件2.
        List list = Arrays.asList(new String[]{"拍照", "相册"});
        if (type == 1) {
            list = Arrays.asList(new String[]{"拍摄视频", "本地视频"});
        } else if (type == 2) {
            list = Arrays.asList(new String[]{"拍照", "相册", "拍摄视频", "本地视频"});
        }
        DialogHelper.showPickerDialog(layout.context, "选择文件" + type, list, new FileTypeClickListener(type, layout));
    }

    /**
     * Asks for fine and coarse location together, shows the explanation text through
     * PermissionRequester, and reports the outcome to MediaPermissionCallback.
     */
    private void getLocationPermission() {
        Context context = this.context;
        androidx.emoji2.text.BindingOrPermissionRequest request = new androidx.emoji2.text.BindingOrPermissionRequest(context);
        request.addPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        request.d = new PermissionRequester("该功能需要访问设备当前位置，需要获取定位权限。\n为了更好的使用服务请打开相关权限！");
        request.start(new MediaPermissionCallback(this, 0));
    }

    public final void initView(Context context, AttributeSet attrs) {
        this.context = context;
        // Registration comes first and is undone in onDetachedFromWindow. Because the subscriber
        // is sticky, the last EventMessage posted before this point is delivered right away.
        EventBus.getDefault().register(this);
        // With attachToRoot set to true, item_web_layout is placed inside this FrameLayout, and
        // the returned view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_web_layout, this, true);
        webView = view.findViewById(R.id.web_page);
        offlineText = view.findViewById(R.id.offline_text);
        loadingView = view.findViewById(R.id.loading_view);
        offlineLayout = view.findViewById(R.id.offline_layout);
        customViewContainer = view.findViewById(R.id.customview_container);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WebWrapper);
        keepTitle = ta.getBoolean(0, false);
        ta.getBoolean(1, true);
        ta.recycle();
        // configWebView runs last because it needs the webView found above.
        configWebView(webView, context);
    }

    public void setKeepTitleShow(boolean isShow) {
    }

    /**
     * 返回：先退出全屏视频，其次网页后退一页，都没有时关闭所在页面
     */
    public void gotoBack() {
        if (customView != null && customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        } else if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Called from initView before any URL is loaded, so the clients and JavaScript objects are in
     * place for the first page.
     */
    public final void configWebView(WebView webView, Context context) {
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setMediaPlaybackRequiresUserGesture(false);
        s.setUserAgentString(s.getUserAgentString() + " MicroMessenger/8.0.50.2701(0x28003239) WeChat/arm64 Weixin smart-nearby-android");
        s.setAllowFileAccess(true);
        s.setAllowContentAccess(true);
        // File URLs may be loaded, but scripts in them cannot read other file URLs or other
        // origins.
        s.setAllowFileAccessFromFileURLs(false);
        s.setAllowUniversalAccessFromFileURLs(false);
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        s.setSupportZoom(false);
        s.setBuiltInZoomControls(true);
        s.setDisplayZoomControls(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setSupportMultipleWindows(true);
        s.setAppCacheEnabled(true);
        s.setGeolocationEnabled(true);
        // Long.MAX_VALUE puts no practical limit on the app cache size.
        s.setAppCacheMaxSize(Long.MAX_VALUE);
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // 多窗口处理配置
        s.setSupportMultipleWindows(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        // 页面加载
        webView.setWebViewClient(new WebPageClient(context, this, webView));
        // The bridge objects added after these clients are reachable from page scripts as
        // window.interface, window.hilink and window.androidApi.
        webView.setWebChromeClient(new WebViewChromeClient(context, this, webView));
        // 点击下载
        webView.setDownloadListener(new ShareDownloadListener(15, this, context));
        // 前端JS messge能力
        webView.addJavascriptInterface(new WebMessageBridge(this), "interface");
        // 前端JS hilink能力
        webView.addJavascriptInterface(new HilinkJsApi(this), "hilink");
        webView.addJavascriptInterface(new WebJsInterface(this), "androidApi");
    }

    public void setUrl(String url) {
        this.url = url;
        // url is stored in both branches. When offline, the offline layout is shown and its text
        // gets a click listener instead of a page load.
        if (NetworkUtils.isNetworkAvailable(context)) {
            loadingView.setVisibility(VISIBLE);
            offlineLayout.setVisibility(GONE);
            webView.loadUrl(this.url);
        } else {
            loadingView.setVisibility(GONE);
            offlineLayout.setVisibility(VISIBLE);
            offlineText.setOnClickListener(new ActionClickListener(21, this));
        }
    }

    /**
     * 关闭文件回调
     */
    public final void cancelFileCallbacks() {
        // Each callback receives null, which a file input takes as no selection, and is then
        // cleared so it is never answered twice. Failures are only printed.
        try {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        if (webView != null) {
            // The WebView is taken out of its parent before destroy, which expects a WebView that
            // is no longer in a view hierarchy.
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            // Passing true also removes cached files on disk.
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.destroy();
            // From here on webView is null; handleLocationResult checks for this before posting.
            webView = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
    /**********************************事件总线**************************************/

    // 添加回调方法。此方法在UI线程中执行的
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        if (StringUtils.isNotEmpty(jsCallback) && eventMessage != null) {
            if (eventMessage.getType() == 1 || eventMessage.getType() == -1) {
                // Type 1 maps to code 0 and type -1 to -1; other types are ignored. Example: with
                // jsCallback set to payDone and type 1, the page runs javascript:payDone('0').
                int code = eventMessage.getType() == 1 ? 0 : -1;
                webView.evaluateJavascript("javascript:" + jsCallback + "('" + code + "')", null);
            }
        }
    }

    public void setTitleBarWrapper(TitleBarWrapper titleBarWrapper,
                                   boolean titleBarVisible) {
        titleBar = titleBarWrapper;
        this.titleBarVisible = titleBarVisible;
    }
}
