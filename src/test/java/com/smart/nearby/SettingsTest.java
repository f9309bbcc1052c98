/*
 * Tests the settings screen, whose eight rows are addressed by position, against the stub server.
 * setUp deep-copies the server's appVersions before each test and tearDown puts the copy back, so
 * a test that removes a version cannot affect later ones. open waits until every row exists; row
 * and next read a row and what its click started. The tests cover each row's target and the ICP
 * copy, cache clearing after confirmation, and the case with no newer version.
 */
package com.smart.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.smart.nearby.ui.AppPermissionSettingActivity;
import com.smart.nearby.ui.LanguageActivity;
import com.smart.nearby.ui.NormalWebActivity;
import com.smart.nearby.ui.SettingActivity;
import com.smart.nearby.ui.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;

/** The settings list: the version check, each row's job and the ICP line. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SettingsTest {
    StubServer server;
    /**
     * A deep copy is needed because tests remove entries from the server's array in place.
     */
    JsonArray saved;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.fresh();
        saved = server.data.getAsJsonArray("appVersions").deepCopy();
        AppTestSupport.login(1001);
    }

    @After
    public void tearDown() {
        // add replaces the key, restoring the array as it was before the test.
        server.data.add("appVersions", saved);
    }

    SettingActivity open() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rvData);
        // A RecyclerView holds children only for rows it has laid out; the tall screen from the
        // class config lets all eight appear, so this count means every row is bound.
        AppTestSupport.waitFor(() -> rows.getChildCount() == 8);
        return activity;
    }

    /**
     * The child index equals the row position only while all rows fit without scrolling.
     */
    static View row(SettingActivity activity, int index) {
        return ((RecyclerView) activity.findViewById(R.id.rvData)).getChildAt(index);
    }

    static String next(SettingActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Explicit intents yield the class name plus the URL extra, which reads "null" when
        // absent; other intents yield their data string, as with the store link from row 5.
        return intent.getComponent() != null ? intent.getComponent().getClassName() + " " + intent.getStringExtra("URL") : intent.getDataString();
    }

    @Test
    public void everyRowDoesItsJob() throws Exception {
        SettingActivity activity = open();
        assertEquals(activity.getString(R.string.version_update), ((TextView) row(activity, 5).findViewById(R.id.tvTitle)).getText().toString());
        // The red dot on the version row shows the server lists a newer version than the installed
        // one.
        assertEquals(View.VISIBLE, row(activity, 5).findViewById(R.id.vRed).getVisibility());

        row(activity, 0).performClick();
        assertTrue(next(activity).matches(WebActivity.class.getName() + " .*#/setting/changePsw\\?scene=3.*"));
        row(activity, 1).performClick();
        assertTrue(next(activity).startsWith(AppPermissionSettingActivity.class.getName()));
        row(activity, 2).performClick();
        assertTrue(next(activity).contains("#/setting/cancelAccount"));
        row(activity, 4).performClick();
        assertTrue(next(activity).startsWith(LanguageActivity.class.getName()));
        row(activity, 5).performClick();
        // With a newer version, the click opens the store page for this package.
        assertEquals("market://details?id=com.smart.nearby", next(activity));
        row(activity, 6).performClick();
        assertTrue(next(activity).endsWith("configKey=app_user_agreement"));
        row(activity, 7).performClick();
        assertTrue(next(activity).endsWith("configKey=app_privacy_policy"));

        activity.findViewById(R.id.tvIcp).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // A tap on the ICP line both copies its text and starts the web screen checked next.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("粤ICP备"));
        Intent icp = shadowOf(activity).getNextStartedActivity();
        assertEquals(NormalWebActivity.class.getName(), icp.getComponent().getClassName());
        // Built from the recorded intent to read the page URL it loads.
        NormalWebActivity web = Robolectric.buildActivity(NormalWebActivity.class, icp).setup().get();
        assertEquals("https://beian.miit.gov.cn/#/recordQuery", web.pageUrl);
    }

    @Test
    public void clearCacheAsksThenDeletesCachesWebViewDataAndCookies() throws Exception {
        SettingActivity activity = open();
        File cached = new File(activity.getCacheDir(), "image_cache/a.jpg");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        File webData = new File(activity.getDataDir(), "app_webview/Default/Cookies");
        webData.getParentFile().mkdirs();
        assertTrue(webData.createNewFile());
        // A cookie is set so the cleanup can be shown to clear cookies as well as files.
        com.tencent.smtt.sdk.CookieManager.getInstance().setCookie("https://h5.company.example/", "sid=1");

        row(activity, 3).performClick();
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm);
        // Nothing is deleted until the dialog is confirmed.
        assertTrue(cached.exists());
        dialog.performClick();
        assertFalse(cached.exists());
        assertFalse(webData.exists());
        assertNull(com.tencent.smtt.sdk.CookieManager.getInstance().getCookie("https://h5.company.example/"));
        assertEquals(activity.getString(R.string.clear_cache_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNewerVersionLeavesTheDotOffAndSaysAlreadyLatest() throws Exception {
        // Drops the entry at index 1, which per the test's name leaves no newer version.
        server.data.getAsJsonArray("appVersions").remove(1);
        SettingActivity activity = open();
        assertEquals(View.GONE, row(activity, 5).findViewById(R.id.vRed).getVisibility());
        row(activity, 5).performClick();
        // With no newer version the click starts nothing and only shows a toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("当前版本已是最新版本！", ShadowToast.getTextOfLatestToast());
    }
}
