/*
 * Opens web screens under Robolectric and calls their JavaScript bridges directly, checking each
 * result where the app leaves it. That may be the next started intent, the activity's finishing
 * state, stored preferences, EventBus messages, toasts or the last script run in the page. The
 * test instance registers with EventBus in setUp and records every EventMessage in events until
 * tearDown. Shared helpers build a share request, tap an entry in the share sheet, parse the
 * location script and make location values. Permission answers, package registration and script
 * capture go through WebPages and FakeWeChat.
 */
package com.smart.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.smart.nearby.base.BaseBean;
import com.smart.nearby.douyinapi.DouYinEntryActivity;
import com.smart.nearby.ui.CodeLoginActivity;
import com.smart.nearby.ui.CustomScannerActivity;
import com.smart.nearby.ui.NormalWebActivity;
import com.smart.nearby.ui.PswLoginActivity;
import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.WebJsBridge;
import com.smart.nearby.ui.WxLoginActivity;
import com.smart.nearby.ui.bean.EventMessage;
import com.smart.nearby.ui.bean.UserInfo;
import com.smart.nearby.ui.fragment.ShareFragmentDialog;
import com.smart.nearby.widget.HilinkJsApi;
import com.smart.nearby.widget.WebJsInterface;
import com.smart.nearby.widget.WebLayout;
import com.smart.nearby.widget.WebMessageBridge;
import com.smart.nearby.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import app.pay.AliPayHelper;
import app.util2.AppPrefs;
import app.util2.DialogHelper;

import i4.ShareResponse;

import stubserver.StubServer;

/** The page's bridges (androidApi, interface, hilink): each call lands where the app puts its result. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    StubServer server;
    /**
     * Filled by onEvent in posting order; JUnit makes a new instance, and so an empty list, for
     * each test.
     */
    final List<EventMessage> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.fresh();
        // The field is static, so it is set back to 0 before each test instead of keeping a value
        // from an earlier test.
        WebLayout.lastLocateTime = 0;
        // The instance is registered per test and unregistered in tearDown, so only the running
        // test's instance collects events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message);
    }

    static final String HOME = "https://h5.company.example/appH5/index.html#/home";

    @Test
    public void pageCallsOpenOtherPagesTurnAndCloseTheScreen() {
        WebActivity page = WebPages.open(HOME);
        WebJsInterface api = WebPages.api(page);
        ShadowActivity screen = shadowOf(page);
        api.goAddPost();
        assertEquals("https://app.example//appH5/index.html#/activity/addPost", screen.getNextStartedActivity().getStringExtra("URL"));
        api.goPostDetail("12");
        assertEquals("https://app.example//appH5/index.html#/activity/notes?id=12", screen.getNextStartedActivity().getStringExtra("URL"));
        api.goTopicDetail("3");
        assertEquals("https://app.example//appH5/index.html#/activity/topic?id=3", screen.getNextStartedActivity().getStringExtra("URL"));
        api.toHwIot("https://iot.example/hw?device=1");
        // The flag is joined with & when the URL already has a query and with ? when it has none,
        // as the two IoT links show.
        assertEquals("https://iot.example/hw?device=1&showTitleBar=1", screen.getNextStartedActivity().getStringExtra("URL"));
        api.toTcIot("https://iot.example/tc");
        assertEquals("https://iot.example/tc?showTitleBar=1", screen.getNextStartedActivity().getStringExtra("URL"));
        api.insideLink("https://mall.example/goods/9");
        Intent inside = screen.getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), inside.getComponent().getClassName());
        assertEquals("https://mall.example/goods/9", inside.getStringExtra("URL"));
        // An outside link becomes an implicit ACTION_VIEW intent with no component, left for the
        // system to resolve. insideLink, by contrast, stays in WebActivity.
        api.thirdLink("https://www.example.com/");
        Intent browser = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertNull(browser.getComponent());

        api.h5ScreenOrientation(true);
        // The orientation request runs through the main looper, so the looper is idled before the
        // result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        api.h5ScreenOrientation(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());

        android.webkit.WebView engine = WebPages.engine(WebPages.layout(page));
        // With canGoBack true, pageBack calls goBack on the engine, counted once here.
        shadowOf(engine).setCanGoBack(true);
        api.pageBack();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(engine).getGoBackInvocations());
        api.finishPage();
        assertTrue(page.isFinishing());

        // The "interface" and "hilink" bridges close the page too; other actions do nothing.
        WebActivity other = WebPages.open(HOME);
        // The interface bridge takes JSON messages and acts on their action field: updateTitle
        // leaves the page open, while closeWebView finishes it.
        WebMessageBridge bridge = (WebMessageBridge) shadowOf(WebPages.engine(WebPages.layout(other))).getJavascriptInterface("interface");
        bridge.postMessage("{\"action\":\"updateTitle\",\"title\":\"x\"}");
        assertFalse(other.isFinishing());
        bridge.postMessage("{\"action\":\"closeWebView\"}");
        assertTrue(other.isFinishing());
        WebActivity third = WebPages.open(HOME);
        HilinkJsApi hilink = (HilinkJsApi) shadowOf(WebPages.engine(WebPages.layout(third))).getJavascriptInterface("hilink");
        // A cookie is set first so the clearing can be seen: afterwards no cookie remains for that
        // host.
        android.webkit.CookieManager.getInstance().setCookie("https://h5.company.example", "sid=1");
        hilink.clearCatchAndFinishWebView();
        assertNull(android.webkit.CookieManager.getInstance().getCookie("https://h5.company.example"));
        assertTrue(third.isFinishing());
        WebActivity fourth = WebPages.open(HOME);
        ((HilinkJsApi) shadowOf(WebPages.engine(WebPages.layout(fourth))).getJavascriptInterface("hilink")).finishWebView();
        assertTrue(fourth.isFinishing());
    }

    @Test
    public void pageCallsReachTheAppAndTheSession() throws Exception {
        AppTestSupport.login(1001);
        WebActivity page = WebPages.open(HOME);
        WebJsInterface api = WebPages.api(page);
        // Each call posts one EventMessage. In call order their types are 4, 3, 5 and 7, and the
        // note comment call passes its JSON on unchanged as the message.
        api.updateMessageCount();
        api.updateUserInfo();
        api.updateNoteComment("{\"id\":5,\"commentCount\":3}");
        api.calendarTaskChange();
        assertEquals(4, events.get(0).getType());
        assertEquals(3, events.get(1).getType());
        assertEquals(5, events.get(2).getType());
        assertEquals("{\"id\":5,\"commentCount\":3}", events.get(2).getMessage());
        assertEquals(7, events.get(3).getType());

        // The page refreshed the session itself: the app's requests and later pages carry the new tokens.
        String[] fresh = server.issueTokens(1002);
        // Tokens issued for user 1002 replace the stored ones. The profile fetched next is
        // therefore 1002's, which shows the API client picks up the new token.
        api.refreshToken(fresh[0], fresh[1]);
        assertEquals(fresh[0], AppPrefs.getInstance().getString("TOKEN"));
        retrofit2.Response<BaseBean<UserInfo>> profile = ApiClient.getService().fetchProfile().execute();
        assertEquals("阿邻", profile.body().getData().getNickname());
        // A relative page path is opened with the current access and refresh tokens added to its
        // query.
        api.pageGo("{\"url\":\"appH5/index.html#/mine\"}");
        assertTrue(shadowOf(page).getNextStartedActivity().getStringExtra("URL").contains("access_token=" + fresh[0] + "&refresh_token=" + fresh[1]));

        api.resetPsw("13800000001");
        // resetPsw clears the session and opens password login with the phone number. The plain
        // web screen's bridge sends the same call to code login instead.
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(PswLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("13800000001", login.getStringExtra("PHONE"));
        assertEquals("", AppPrefs.getInstance().getString("TOKEN"));
        assertTrue(page.isFinishing());

        // Two rounds, toLogin and then deleteAccount, each logged in again first because the
        // previous round cleared the token. Both end on WeChat login with the token empty and the
        // page finishing.
        for (int call = 0; call < 2; call++) {
            AppTestSupport.login(1001);
            WebActivity account = WebPages.open(HOME);
            if (call == 0) {
                WebPages.api(account).toLogin();
            } else {
                WebPages.api(account).deleteAccount();
            }
            assertEquals(WxLoginActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
            assertEquals("", AppPrefs.getInstance().getString("TOKEN"));
            assertTrue(account.isFinishing());
        }
    }

    @Test
    public void aScannedCodeGoesBackToThePageAfterTheCameraPermission() throws Exception {
        WebActivity page = WebPages.open(HOME);
        WebPages.api(page).onScanCode("{\"type\":\"qr\",\"callBackMethod\":\"scanDone\"}");
        // Refusing the camera permission starts no scanner and shows a toast; the same request,
        // when granted, starts the scanner for a result.
        WebPages.answerPermissions(page, false);
        assertNull(shadowOf(page).getNextStartedActivityForResult());
        assertEquals("权限被拒绝！", ShadowToast.getTextOfLatestToast());

        WebPages.api(page).onScanCode("{\"type\":\"qr\",\"callBackMethod\":\"scanDone\"}");
        WebPages.answerPermissions(page, true);
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        CustomScannerActivity scanner = Robolectric.buildActivity(CustomScannerActivity.class, scan.intent).setup().get();
        // Each torch tap flips torchOn, and the button's icon follows it.
        scanner.findViewById(R.id.btn_torch).performClick();
        assertTrue(scanner.torchOn);
        assertEquals(R.drawable.flashlight_on, shadowOf(((android.widget.ImageView) scanner.findViewById(R.id.btn_torch)).getDrawable()).getCreatedFromResId());
        scanner.findViewById(R.id.btn_torch).performClick();
        assertFalse(scanner.torchOn);

        // The camera decodes a code: the scanner returns its text, which the page's callback gets.
        WebPages.decode(scanner, "DOOR-7 \"A\"");
        assertTrue(scanner.isFinishing());
        // Hands the scanner's result code and intent to the page as the answer to its scan
        // request.
        shadowOf(page).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Quotes in the text are escaped with backslashes, so DOOR-7 "A" reaches scanDone as the
        // string literal "DOOR-7 \"A\"" and cannot close it early.
        assertEquals("javascript:scanDone(\"DOOR-7 \\\"A\\\"\")", WebPages.lastScript(page));
    }

    /** A share as a page asks for it: a picture on the device, a title, the mini program page. */
    static String shareJson(Activity page) throws Exception {
        // A real 64 by 48 PNG is written to the cache so that the share path names a readable
        // image. The same path serves as shareImg and as the one imageList entry.
        File picture = new File(page.getCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "{\"shareImg\":\"" + picture.getPath() + "\",\"title\":\"邻里市集\",\"description\":\"周末见\","
                + "\"url\":\"pages/activity/detail?id=9\",\"imageList\":[\"" + picture.getPath() + "\"]}";
    }

    static void tapShareTarget(WebActivity page, String name) {
        // Idles before the lookup so the share sheet, added as a fragment, is attached. It idles
        // again after the tap so that any work the tap posts runs.
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the sheet by its tag and taps the parent of the view that shows the target's name.
        ShareFragmentDialog sheet = (ShareFragmentDialog) page.getSupportFragmentManager().findFragmentByTag("share");
        ((View) WebPages.find(sheet.getView(), name).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sharesToAppsThatAreNotInstalledAskToInstallThem() throws Exception {
        WebActivity page = WebPages.open(HOME);
        WebJsInterface api = WebPages.api(page);
        api.shareApp(shareJson(page));
        tapShareTarget(page, "微信");
        // Neither target app is installed here, so each tap only shows an install prompt.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        tapShareTarget(page, "抖音");
        assertEquals("请先安装抖音", ShadowToast.getTextOfLatestToast());
        ShareFragmentDialog sheet = (ShareFragmentDialog) page.getSupportFragmentManager().findFragmentByTag("share");
        sheet.getView().findViewById(R.id.dialogCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel removes the sheet from the fragment manager.
        assertNull(page.getSupportFragmentManager().findFragmentByTag("share"));

        // Counting toasts first shows that each of the next three calls adds exactly one install
        // prompt and starts nothing.
        int toasts = ShadowToast.shownToastCount();
        api.shareImageToWxFriend("https://h5.company.example/poster.png");
        api.toWxMiniProgram("ccplus://wxminiprogram?userName=gh_abc&path=pages/index&query=a");
        api.toWxVideo("wxVideo:feedId=1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts + 3, ShadowToast.shownToastCount());
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void sharesGoToWeChatAndDouyinAndDouyinAnswersOnItsEntryScreen() throws Exception {
        FakeWeChat.install();
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName douyin = new ComponentName("com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.share.SystemShareActivity");
        // Registers Douyin's share activity with an intent filter on its share action, so an
        // implicit share intent resolves to it. The SDKs are initialised only after both apps are
        // in place.
        pm.addActivityIfNotPresent(douyin);
        IntentFilter filter = new IntentFilter("com.ss.android.ugc.aweme.open.SHARE");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(douyin, filter);
        SmartApplication.instance.initSdks();
        WebActivity page = WebPages.open(HOME);
        WebJsInterface api = WebPages.api(page);
        api.shareApp(shareJson(page));

        tapShareTarget(page, "微信");
        Intent[] sent = new Intent[1];
        // Waits until an intent is started; the one-element array lets the lambda hand that intent
        // out.
        AppTestSupport.waitFor(() -> (sent[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
        assertEquals("邻里市集", sent[0].getStringExtra("_wxobject_title"));
        // The share reaches WeChat as a mini program card whose page path comes from the share
        // JSON.
        assertEquals("MINI_PROGRAM_ID_PLACEHOLDER@app", sent[0].getStringExtra("_wxminiprogram_username"));
        assertTrue(sent[0].getStringExtra("_wxminiprogram_path").startsWith("pages/activity/detail"));

        tapShareTarget(page, "抖音");
        Intent toDouyin = shadowOf(page).getNextStartedActivity();
        assertEquals("com.ss.android.ugc.aweme", toDouyin.getPackage());
        // Douyin gets the local image path from the share JSON as its first image.
        assertEquals(new File(page.getCacheDir(), "share.png").getPath(), toDouyin.getStringArrayListExtra("_bytedance_params_image_paths").get(0));

        // Douyin's answer: a share that succeeded shows nothing, one that did not 分享失败
        Bundle extras = new Bundle();
        // A response left at its defaults counts as a success, and no toast appears.
        new ShareResponse().toBundle(extras);
        int toasts = ShadowToast.shownToastCount();
        Robolectric.buildActivity(DouYinEntryActivity.class, new Intent(page, DouYinEntryActivity.class).putExtras(extras)).setup();
        assertEquals(toasts, ShadowToast.shownToastCount());
        ShareResponse failed = new ShareResponse();
        failed.errorCode = ShareResponse.ERR_COMMON;
        // Written into the same Bundle, whose put calls replace the earlier response's values.
        failed.toBundle(extras);
        DouYinEntryActivity entry = Robolectric.buildActivity(DouYinEntryActivity.class,
                new Intent(page, DouYinEntryActivity.class).putExtras(extras)).setup().get();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        // An intent carrying no response shows Intent出错 and also finishes.
        DouYinEntryActivity wrong = Robolectric.buildActivity(DouYinEntryActivity.class, new Intent(page, DouYinEntryActivity.class)).setup().get();
        assertEquals("Intent出错", ShadowToast.getTextOfLatestToast());
        assertTrue(wrong.isFinishing());

        // With a local file path, the image share is sent as an image object.
        api.shareImageToWxFriend(new File(page.getCacheDir(), "share.png").getPath());
        AppTestSupport.waitFor(() -> (sent[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm.sdk.openapi.WXImageObject", sent[0].getStringExtra("_wxobject_identifier_"));
        api.toWxMiniProgram("ccplus://wxminiprogram?userName=gh_abc&path=pages/index&query=a");
        api.toWxVideo("wxVideo:feedId=1");
        shadowOf(Looper.getMainLooper()).idle();
        // WeChat opens the mini programs the app hands it through WeChat's provider.
        assertEquals("com.tencent.mm", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getPackage());
        // Recorded launches are pipe-separated. toWxMiniProgram's userName=gh_abc,
        // path=pages/index and query=a become gh_abc|pages/index?query=a|0|, while toWxVideo sends
        // feedId=1 to pages/index/home of one constant mini program.
        assertTrue(FakeWeChat.Provider.calls.contains("launchWXMiniprogram WX_APP_ID_PLACEHOLDER|gh_abc|pages/index?query=a|0|"));
        assertTrue(FakeWeChat.Provider.calls.contains("launchWXMiniprogram WX_APP_ID_PLACEHOLDER|YOUR_MINI_PROGRAM_ID|pages/index/home?feedId=1|0|"));
    }

    @Test
    public void paymentResultsGoBackToThePage() {
        WebActivity page = WebPages.open(HOME);
        WebJsInterface api = WebPages.api(page);
        String aliPay = "{\"type\":\"aliPay\",\"callBackMethod\":\"payDone\",\"data\":\"app_id=2021&biz_content=order9\"}";
        api.payConfig(aliPay);
        // The first Alipay attempt fails and the callback gets '-1'; once nextPaymentSucceeds is
        // set, the same order reports '0'.
        assertEquals("javascript:payDone('-1')", WebPages.lastScript(page));
        AliPayHelper.nextPaymentSucceeds = true;
        api.payConfig(aliPay);
        assertEquals("javascript:payDone('0')", WebPages.lastScript(page));

        String order = "\"partnerId\":\"1900000109\",\"prepayId\":\"wx201410272009395522657a690389285100\","
                + "\"packageValue\":\"Sign=WXPay\",\"nonceStr\":\"5K8264ILTKCH16CQ\",\"timeStamp\":\"1412000000\",\"sign\":\"C380BEC2BFD727A4B6845133519F3AD6\"}}";
        // An order whose appId differs from the app's own is refused with a toast; the matching
        // order then needs WeChat installed.
        api.payConfig("{\"type\":\"WXPay\",\"callBackMethod\":\"wxPayDone\",\"data\":{\"appId\":\"wx_other\"," + order);
        assertEquals("微信支付AppId有误", ShadowToast.getTextOfLatestToast());
        String wxPay = "{\"type\":\"WXPay\",\"callBackMethod\":\"wxPayDone\",\"data\":{\"appId\":\"WX_APP_ID_PLACEHOLDER\"," + order;
        api.payConfig(wxPay);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        FakeWeChat.install();
        api.payConfig(wxPay);
        // Once WeChat is installed, it is started with the order's prepayId in the pay request
        // extras.
        Intent toWeChat = shadowOf(page).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("wx201410272009395522657a690389285100", toWeChat.getStringExtra("_wxapi_payreq_prepayid"));
        // WeChat answers on the app's pay entry screen: cancelled, then paid.
        PayResp reply = new PayResp();
        reply.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, FakeWeChat.reply(WXPayEntryActivity.class, reply)).setup().get();
        // The pay entry screen finishes after passing the result on: a cancel gives '-1' and a
        // success gives '0'.
        assertTrue(entry.isFinishing());
        assertEquals("javascript:wxPayDone('-1')", WebPages.lastScript(page));
        reply.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class, FakeWeChat.reply(WXPayEntryActivity.class, reply)).setup();
        assertEquals("javascript:wxPayDone('0')", WebPages.lastScript(page));
    }

    /** The JSON the page's h5GetLocationResult got in the last script. */
    static JSONObject locationGiven(WebActivity page) throws Exception {
        // The script has the form javascript:h5GetLocationResult("…"), and its argument is a
        // quoted JSON string. The argument is therefore decoded as a one-element array, and that
        // text is parsed again as an object.
        String script = WebPages.lastScript(page);
        assertTrue(script, script.startsWith("javascript:h5GetLocationResult("));
        String quoted = script.substring("javascript:h5GetLocationResult(".length(), script.length() - 1);
        return new JSONObject(new JSONArray("[" + quoted + "]").getString(0));
    }

    static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current time, on the network provider.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void aLocationFixGoesToThePageInGcj02InsideChina() throws Exception {
        // Granted before the page opens, so the switch query answers 'true' with no permission
        // answer needed.
        WebPages.grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        WebActivity page = WebPages.open(HOME);
        WebJsInterface api = WebPages.api(page);
        api.getLocationSwitch();
        assertEquals("javascript:locationPermissionResult('true')", WebPages.lastScript(page));

        api.h5GetLocation();
        shadowOf(manager).simulateLocation(fix(39.908722, 116.397499));
        // Inside China the page gets GCJ-02: 39.908722, 116.397499 comes back as 39.910126,
        // 116.403743, about +0.0014 latitude and +0.0062 longitude.
        JSONObject beijing = locationGiven(page);
        assertTrue(beijing.getBoolean("status"));
        assertEquals(39.910126, beijing.getDouble("latitude"), 1e-6);
        assertEquals(116.403743, beijing.getDouble("longitude"), 1e-6);
        // One fix a request: the app stops listening once the page has it.
        shadowOf(manager).simulateLocation(fix(31.2304, 121.4737));
        // The second location is ignored; the last script still holds the first one.
        assertEquals(39.910126, locationGiven(page).getDouble("latitude"), 1e-6);

        api.h5GetLocation();
        shadowOf(manager).simulateLocation(fix(48.8566, 2.3522));
        // Outside China the coordinates pass through unchanged, hence a tolerance of 0.
        JSONObject paris = locationGiven(page);
        assertEquals(48.8566, paris.getDouble("latitude"), 0);
        assertEquals(2.3522, paris.getDouble("longitude"), 0);
    }

    @Test
    public void aRefusedLocationPermissionTellsThePageAndALaterGrantLocates() throws Exception {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        WebActivity page = WebPages.open(HOME);
        WebJsInterface api = WebPages.api(page);
        api.getLocationSwitch();
        // Without a grant the switch query asks for permission, and refusing it gives 'false'.
        WebPages.answerPermissions(page, false);
        assertEquals("javascript:locationPermissionResult('false')", WebPages.lastScript(page));

        api.h5GetLocation();
        // Without permission the request is answered at once with status false and a message, and
        // permission is asked for again. A second refusal shows a toast.
        JSONObject refused = locationGiven(page);
        assertFalse(refused.getBoolean("status"));
        assertEquals("请授予定位权限并开启定位功能", refused.getString("errorMessage"));
        WebPages.answerPermissions(page, false);
        assertEquals("定位权限被拒绝", ShadowToast.getTextOfLatestToast());

        api.h5GetLocation();
        // Granting it this time lets the request locate, and the page gets status true. The
        // latitude is checked loosely because the result comes back converted.
        WebPages.answerPermissions(page, true);
        shadowOf(manager).simulateLocation(fix(22.5431, 114.0579));
        JSONObject shenzhen = locationGiven(page);
        assertTrue(shenzhen.getBoolean("status"));
        assertEquals(22.5431, shenzhen.getDouble("latitude"), 0.01);
    }

    @Test
    public void aMapDestinationOffersTheMapApps() {
        WebActivity page = WebPages.open(HOME);
        WebPages.api(page).goOutsiteMap("{\"latitude\":39.915,\"longitude\":116.404,\"name\":\"天安门\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // goOutsiteMap shows a picker dialog listing three map apps.
        assertTrue(DialogHelper.pickerDialog.isShowing());
        android.view.View sheet = DialogHelper.pickerDialog.getWindow().getDecorView();
        for (String app : new String[]{"百度地图", "高德地图", "腾讯地图"}) {
            assertTrue(app, WebPages.find(sheet, app) != null);
        }
        WebLayout layout = WebPages.layout(page);
        // latitudeCache keeps the coordinate as the page sent it.
        assertEquals(39.915, layout.latitudeCache, 0);
        // Baidu Maps takes BD-09: about +0.006 on both axes near Beijing.
        assertEquals(39.921, layout.baiduLatitude, 0.001);
        assertEquals(116.410, layout.baiduLongitude, 0.001);
        // the second app of the picker gets the destination
        WebPages.find(sheet, "高德地图").performClick();
        // The intent goes to that app's package, with the destination name URI-encoded as dname.
        Intent amap = shadowOf(page).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", amap.getPackage());
        assertTrue(amap.getDataString().contains("dname=" + Uri.encode("天安门")));
    }

    @Test
    public void thePlainWebScreenRunsItsBridgeLinksAndPhotoChooser() throws Exception {
        AppTestSupport.login(1001);
        // Camera permission is granted up front so that choosing 拍照 starts the camera at once.
        WebPages.grant(Manifest.permission.CAMERA);
        String icp = "https://beian.miit.gov.cn/#/Integrated/recordQuery";
        NormalWebActivity screen = Robolectric.buildActivity(NormalWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NormalWebActivity.class).putExtra("URL", icp)).setup().get();
        // getView's result is cast to the platform WebView so the Robolectric shadow can report
        // the loaded URL, the interfaces and the clients.
        android.webkit.WebView engine = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) screen.binding.e).getView();
        assertEquals(icp, shadowOf(engine).getLastLoadedUrl());
        WebJsBridge bridge = (WebJsBridge) shadowOf(engine).getJavascriptInterface("androidApi");
        assertTrue(bridge.isMallVisible());
        bridge.thirdLink("https://www.example.com/");
        assertEquals("https://www.example.com/", shadowOf(screen).getNextStartedActivity().getDataString());
        // The screen takes tel: links itself: it returns true and starts an intent with the link
        // as its data.
        assertTrue(shadowOf(engine).getWebViewClient().shouldOverrideUrlLoading(engine, "tel:12381"));
        assertEquals("tel:12381", shadowOf(screen).getNextStartedActivity().getDataString());
        shadowOf(engine).setCanGoBack(true);
        // pageBack and backPage each go back once, making two goBack calls.
        bridge.pageBack();
        bridge.backPage();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(engine).getGoBackInvocations());

        List<Uri[]> received = new ArrayList<>();
        android.webkit.WebChromeClient chrome = shadowOf(engine).getWebChromeClient();
        // The chooser callback collects whatever the screen passes to the page; choosing 拍照 starts
        // the camera for a result.
        chrome.onShowFileChooser(engine, received::add, WebPages.accepting("image/*"));
        WebPages.pick("拍照");
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // With RESULT_OK and no data, the page is given the URI the camera was told to write to.
        assertEquals(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), received.get(0)[0]);
        chrome.onShowFileChooser(engine, received::add, WebPages.accepting("image/*"));
        WebPages.pick("取消");
        // Cancelling passes null to the callback.
        assertNull(received.get(1));

        // On this screen resetPsw opens code login rather than password login; it still clears the
        // token and finishes the screen.
        bridge.resetPsw("13800000002");
        Intent codeLogin = shadowOf(screen).getNextStartedActivity();
        assertEquals(CodeLoginActivity.class.getName(), codeLogin.getComponent().getClassName());
        assertEquals("13800000002", codeLogin.getStringExtra("PHONE"));
        assertEquals("", AppPrefs.getInstance().getString("TOKEN"));
        assertTrue(screen.isFinishing());

        // Logged in again because resetPsw cleared the token.
        AppTestSupport.login(1001);
        NormalWebActivity second = Robolectric.buildActivity(NormalWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NormalWebActivity.class).putExtra("URL", icp)).setup().get();
        android.webkit.WebView secondEngine = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) second.binding.e).getView();
        ((WebJsBridge) shadowOf(secondEngine).getJavascriptInterface("androidApi")).deleteAccount();
        // deleteAccount ends on WeChat login with the token cleared, just as on WebActivity.
        assertEquals(WxLoginActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", AppPrefs.getInstance().getString("TOKEN"));
        assertTrue(second.isFinishing());
    }

    @Test
    public void aPhoneOrAppLinkThatNoAppTakesLeavesThePlainWebScreenOpen() {
        // With activity checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. Both calls below must therefore cope with having no handler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        NormalWebActivity screen = Robolectric.buildActivity(NormalWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NormalWebActivity.class).putExtra("URL", "https://beian.miit.gov.cn/")).setup().get();
        android.webkit.WebView engine = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) screen.binding.e).getView();
        assertTrue(shadowOf(engine).getWebViewClient().shouldOverrideUrlLoading(engine, "tel:12381"));
        ((WebJsBridge) shadowOf(engine).getJavascriptInterface("androidApi")).thirdLink("weixin://dl/business/?t=abc");
        // The screen stays open after both unhandled links.
        assertFalse(screen.isFinishing());
    }
}
