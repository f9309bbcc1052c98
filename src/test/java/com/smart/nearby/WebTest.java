/*
 * Robolectric tests that drive the web container screen end to end, using the WebPages helpers to
 * open a WebActivity, reach its engine's shadow and call the engine's client callbacks as a page
 * would. Each test starts from the state AppTestSupport.fresh() sets up, with static state the
 * screen keeps reset in setUp. The tests read what the screen did through intents it started, its
 * views' visibility, the values handed to file-chooser callbacks and the latest toast. Several
 * steps idle the main looper because the screen posts its work instead of doing it inline.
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
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.widget.TitleBarWrapper;
import com.smart.nearby.widget.WebLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/** The H5 container: opening a page, the title bar, offline retry, links, back, popups, video, titles, downloads. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * Set in setUp from AppTestSupport.fresh() before each test.
     */
    StubServer server;

    @Before
    public void setUp() throws Exception {
        // Gives each test fresh app state before any screen opens.
        server = AppTestSupport.fresh();
        // A static field keeps its value across tests in the same JVM, so it is reset here before
        // each screen is built.
        WebLayout.lastLocateTime = 0;
        // Without this the camera test's EXTRA_OUTPUT URI would be resolved against directories of
        // an earlier test.
        WebPages.forgetFileProviderRoots();
    }

    @Test
    public void aPageOpensWithTheTitleBarRulesAndTheSessionAppended() throws Exception {
        // The tokens come back in the order the URL check below uses them: tokens[0] as
        // access_token, tokens[1] as refresh_token.
        String[] tokens = AppTestSupport.login(1001);
        WebActivity home = WebPages.open("https://h5.company.example/appH5/index.html#/home");
        TitleBarWrapper bar = (TitleBarWrapper) home.binding.e;
        // The URL has no showTitleBar parameter, so the bar stays hidden.
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals("https://h5.company.example/appH5/index.html#/home",
                shadowOf(WebPages.engine(WebPages.layout(home))).getLastLoadedUrl());

        // A page opens another by a relative path: it is joined to the H5 host with the session.
        WebPages.api(home).pageGo("{\"url\":\"/appH5/index.html#/activity/list?type=2\"}");
        // Sent right after the first call; the null check below expects it to start nothing.
        WebPages.api(home).pageGo("{\"url\":\"/appH5/index.html#/twice\"}");
        // Taking the next started intent consumes it, so the following call sees only what came
        // after.
        String next = shadowOf(home).getNextStartedActivity().getStringExtra("URL");
        // Worked example: the path "/appH5/index.html#/activity/list?type=2" gets the H5 host in
        // front, and because it already holds "?type=2" the session follows with "&":
        // access_token, refresh_token, then lang=zh_CN.
        assertEquals("https://h5.company.example/appH5/index.html#/activity/list?type=2&access_token=" + tokens[0]
                + "&refresh_token=" + tokens[1] + "&lang=zh_CN", next);
        assertNull("a second call within 1 s is ignored", shadowOf(home).getNextStartedActivity());

        // showTitleBar=1 in the fragment's query makes the bar visible.
        WebActivity titled = WebPages.open("https://h5.company.example/appH5/index.html#/iot?showTitleBar=1");
        TitleBarWrapper titledBar = (TitleBarWrapper) titled.binding.e;
        assertEquals(View.VISIBLE, titledBar.getVisibility());
        WebChromeClient chrome = shadowOf(WebPages.engine(WebPages.layout(titled))).getWebChromeClient();
        chrome.onReceivedTitle(WebPages.engine(WebPages.layout(titled)), "设备管理");
        // An empty title arrives after a real one; the check below expects the earlier title to
        // stay.
        chrome.onReceivedTitle(WebPages.engine(WebPages.layout(titled)), "");
        assertEquals("设备管理", titledBar.titleText.getText().toString());
        // The partner's pages always get the bar.
        WebActivity partner = WebPages.open("https://web.partner.example/h5/parking");
        assertEquals(View.VISIBLE, ((TitleBarWrapper) partner.binding.e).getVisibility());
    }

    @Test
    public void anOfflinePageShowsTheRetryThatLoadsOnceOnline() {
        // The current network info is kept so the test can put it back before retrying.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // No active network makes the screen count as offline when it opens.
        shadowOf(cm).setActiveNetworkInfo(null);
        WebActivity page = WebPages.open("https://h5.company.example/appH5/index.html#/home");
        WebLayout layout = WebPages.layout(page);
        assertEquals(View.VISIBLE, layout.offlineLayout.getVisibility());
        // While offline, no URL is handed to the engine.
        assertNull(shadowOf(WebPages.engine(layout)).getLastLoadedUrl());

        // The network must be back before the retry click, or the retry would find the screen
        // still offline.
        shadowOf(cm).setActiveNetworkInfo(online);
        layout.offlineText.performClick();
        assertEquals(View.GONE, layout.offlineLayout.getVisibility());
        // The retry loads the same URL the screen was opened with.
        assertEquals("https://h5.company.example/appH5/index.html#/home", shadowOf(WebPages.engine(layout)).getLastLoadedUrl());
    }

    @Test
    public void pageLinksBackPopupsVideoAndDownloads() {
        WebActivity page = WebPages.open("https://h5.company.example/appH5/index.html#/home");
        android.webkit.WebView engine = WebPages.engine(WebPages.layout(page));
        WebViewClient client = shadowOf(engine).getWebViewClient();

        // A tel: link is claimed by the client (true) and handed out as an ACTION_VIEW intent with
        // the same data.
        assertTrue(client.shouldOverrideUrlLoading(engine, "tel:10086"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        // Other non-web schemes also leave the page through an outside intent.
        assertTrue(client.shouldOverrideUrlLoading(engine, "weixin://dl/business/?t=abc"));
        assertEquals("weixin://dl/business/?t=abc", shadowOf(page).getNextStartedActivity().getDataString());
        // A page that wants a title bar opens in a new screen; one like the current loads in place.
        assertTrue(client.shouldOverrideUrlLoading(engine, "https://h5.company.example/a?showTitleBar=1"));
        assertEquals("https://h5.company.example/a?showTitleBar=1", shadowOf(page).getNextStartedActivity().getStringExtra("URL"));
        // false leaves the load to the engine, so the page navigates in place.
        assertFalse(client.shouldOverrideUrlLoading(engine, "https://h5.company.example/b"));

        // A popup window gets its own WebView whose links leave it.
        Message[] popup = new Message[1];
        // Message.obtain copies the message because the looper recycles the original once the
        // handler returns.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> { popup[0] = Message.obtain(msg); return true; });
        // The chrome client is expected to put its new WebView into this transport and send the
        // message to its target.
        Message resultMsg = handler.obtainMessage(0, engine.new WebViewTransport());
        assertTrue(shadowOf(engine).getWebChromeClient().onCreateWindow(engine, false, true, resultMsg));
        // Dispatches the message sent to the target, which fills popup[0].
        shadowOf(Looper.getMainLooper()).idle();
        android.webkit.WebView window = ((android.webkit.WebView.WebViewTransport) popup[0].obj).getWebView();
        // A web link in the popup opens a new WebActivity with the link as its URL extra.
        assertTrue(shadowOf(window).getWebViewClient().shouldOverrideUrlLoading(window, "https://pay.example/cashier"));
        assertEquals("https://pay.example/cashier", shadowOf(page).getNextStartedActivity().getStringExtra("URL"));
        assertTrue(shadowOf(window).getWebViewClient().shouldOverrideUrlLoading(window, "alipays://platformapi/startapp?appId=1"));
        Intent outside = shadowOf(page).getNextStartedActivity();
        assertEquals("alipays://platformapi/startapp?appId=1", outside.getDataString());
        // The outside intent for a non-web scheme carries CATEGORY_BROWSABLE.
        assertTrue(outside.hasCategory(Intent.CATEGORY_BROWSABLE));

        // Download links go to the system.
        shadowOf(engine).getDownloadListener().onDownloadStart("https://files.example/app.apk", "ua", "", "application/vnd.android.package-archive", 1024);
        // The download URL becomes the data of the next started intent.
        Intent download = shadowOf(page).getNextStartedActivity();
        assertEquals("https://files.example/app.apk", download.getDataString());

        // Full-screen video, then back leaves it first, then the page history, then the screen.
        WebLayout layout = WebPages.layout(page);
        // Counts calls to the custom view callback so the test can tell that back left full screen
        // through it.
        AtomicInteger hidden = new AtomicInteger();
        View video = new View(page);
        WebChromeClient chrome = shadowOf(engine).getWebChromeClient();
        // As the engine does, leaving full screen calls the client's onHideCustomView afterwards.
        chrome.onShowCustomView(video, () -> { hidden.incrementAndGet(); new Handler(Looper.getMainLooper()).post(chrome::onHideCustomView); });
        assertEquals(View.VISIBLE, layout.customViewContainer.getVisibility());
        assertEquals(View.GONE, layout.webView.getVisibility());
        // First back press: full screen is open, so it must be left before anything else happens.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hidden.get() > 0);
        assertEquals(View.GONE, layout.customViewContainer.getVisibility());
        assertEquals(View.VISIBLE, layout.webView.getVisibility());
        // With history available, back calls goBack once and the screen stays open.
        shadowOf(engine).setCanGoBack(true);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(engine).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(engine).setCanGoBack(false);
        // With no history and no full screen left, back finishes the screen.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPhotoOrAnAlbumPictureGoesBackToThePageAndACancelHandsBackNull() {
        // Permissions are granted first, so no permission screen sits before the picker.
        WebPages.grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        WebActivity page = WebPages.open("https://h5.company.example/appH5/index.html#/addPost");
        android.webkit.WebView engine = WebPages.engine(WebPages.layout(page));
        WebChromeClient chrome = shadowOf(engine).getWebChromeClient();
        List<Uri[]> received = new ArrayList<>();

        // received::add is the page's callback: each chooser answer appends one entry, an array of
        // URIs or null.
        assertTrue(chrome.onShowFileChooser(engine, received::add, WebPages.accepting("image/*")));
        WebPages.pick("相册");
        ShadowActivity.IntentForResult album = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        assertEquals("image/*", album.intent.getType());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The album result's data URI is handed back as the single picked file.
        shadowOf(page).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(picture, received.get(0)[0]);

        chrome.onShowFileChooser(engine, received::add, WebPages.accepting("image/*"));
        WebPages.pick("拍照");
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(photo.toString().startsWith("content://com.smart.nearby.fileprovider/"));
        // The camera returns no data: the screen answers with the EXTRA_OUTPUT URI it made before
        // starting the camera.
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(photo, received.get(1)[0]);

        chrome.onShowFileChooser(engine, received::add, WebPages.accepting("image/*"));
        WebPages.pick("相册");
        // A cancelled result answers the page with null rather than leaving it waiting.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(received.get(2));

        chrome.onShowFileChooser(engine, received::add, WebPages.accepting("image/*"));
        // The picker's cancel entry answers with null at once, starting nothing; size 4 shows each
        // chooser call was answered exactly once.
        WebPages.pick("取消");
        assertEquals(4, received.size());
        assertNull(received.get(3));
    }

    @Test
    public void aVideoIsRecordedOrPickedUpTo100Mb() {
        WebPages.grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The local-video URIs below carry a byte count as their last path segment, and the size
        // checks run against this provider.
        Robolectric.setupContentProvider(SizedFiles.class, SizedFiles.AUTHORITY);
        // As on a device, DCIM lies under the external storage (Robolectric puts it elsewhere).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // A camera app that records video.
        ComponentName recorder = new ComponentName("com.example.camera", "com.example.camera.Record");
        // Registering an activity for ACTION_VIDEO_CAPTURE gives recording a camera app to resolve
        // to; the last test runs without one.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(recorder);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_VIDEO_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(recorder, filter);
        WebActivity page = WebPages.open("https://h5.company.example/appH5/index.html#/addPost");
        android.webkit.WebView engine = WebPages.engine(WebPages.layout(page));
        WebChromeClient chrome = shadowOf(engine).getWebChromeClient();
        List<Uri[]> received = new ArrayList<>();

        // The same page asked for a picture before (cancelled): the video input still gets the video choices.
        chrome.onShowFileChooser(engine, received::add, WebPages.accepting("image/*"));
        WebPages.pick("取消");
        // Removing the null answer puts the video answers back at index 0.
        assertNull(received.remove(0));
        chrome.onShowFileChooser(engine, received::add, WebPages.accepting("video/*"));
        WebPages.pick("拍摄视频");
        ShadowActivity.IntentForResult record = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.intent.getAction());
        // Recording is started with a 15-second duration limit.
        assertEquals(15, record.intent.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        Uri recorded = Uri.parse("content://com.example.camera/video/1");
        shadowOf(page).receiveResult(record.intent, Activity.RESULT_OK, new Intent().setData(recorded));
        assertEquals(recorded, received.get(0)[0]);

        chrome.onShowFileChooser(engine, received::add, WebPages.accepting("video/*"));
        WebPages.pick("本地视频");
        ShadowActivity.IntentForResult local = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("video/*", local.intent.getType());
        shadowOf(page).receiveResult(local.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://sized.files/" + (100L * 1024 * 1024 + 1))));
        assertNull(received.get(1));
        assertEquals("视频文件不能超过100MB", ShadowToast.getTextOfLatestToast());

        chrome.onShowFileChooser(engine, received::add, WebPages.accepting("video/*"));
        WebPages.pick("本地视频");
        // Exactly 104857600 bytes is accepted: the 100 MB limit is inclusive.
        Uri small = Uri.parse("content://sized.files/" + (100L * 1024 * 1024));
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(small));
        assertEquals(small, received.get(2)[0]);
    }

    @Test
    public void aVideoRecordingWithNoCameraAppHandsBackNull() {
        WebPages.grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        WebActivity page = WebPages.open("https://h5.company.example/appH5/index.html#/addPost");
        android.webkit.WebView engine = WebPages.engine(WebPages.layout(page));
        List<Uri[]> received = new ArrayList<>();
        shadowOf(engine).getWebChromeClient().onShowFileChooser(engine, received::add, WebPages.accepting("video/*"));
        WebPages.pick("拍摄视频");
        // No activity handles ACTION_VIDEO_CAPTURE here, so nothing is started for a result.
        assertNull(shadowOf(page).getNextStartedActivityForResult());
        // the page is answered, so its file input works again
        assertEquals(1, received.size());
        assertNull(received.get(0));
    }
}
