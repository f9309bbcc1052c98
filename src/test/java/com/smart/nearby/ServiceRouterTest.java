/*
 * Tests the service-link router by opening the seeded "routes" diy page as user 1001 and clicking
 * its rows by label. The route helper turns whatever a click started into one comparable string,
 * or null when nothing started. The first test grants the camera up front, then walks every kind
 * of link, including the support-number picker, the faked WeChat calls and the template switch.
 * The second test leaves the camera ungranted, to check that the scanner starts only after the
 * permission result arrives.
 */
package com.smart.nearby;

import static com.smart.nearby.PageViews.click;
import static com.smart.nearby.PageViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.smart.nearby.ui.CustomScannerActivity;
import com.smart.nearby.ui.DiyPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.List;

import app.util2.AppPrefs;

/** The service-link router: the "routes" page of the seed data lists one link of each kind; each row's click reaches its target. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRouterTest {
    DiyPageActivity activity;
    View menu;
    /**
     * The access token issued at login; the partner and web links must embed it.
     */
    String token;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.fresh();
        // login returns the tokens; index 0 is the access token.
        token = AppTestSupport.login(1001)[0];
        activity = PageViews.open("routes", 1);
        // The first child of the diy page is the menu whose rows are clicked by their text.
        menu = PageViews.page(activity).getChildAt(0);
    }

    /**
     * The target is the short class name for an explicit intent, or the action otherwise. The
     * detail is the URL extra, else the TYPE extra, else the data URI, else empty. For example, a
     * diy link gives "DiyPageActivity community". Returns null when the click started nothing, as
     * with the more-services row.
     */
    String route(String row) {
        click(menu, row);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        String extra = intent.getStringExtra("URL") != null ? intent.getStringExtra("URL") : intent.getStringExtra("TYPE");
        String target = intent.getComponent() != null ? intent.getComponent().getShortClassName().replaceFirst(".*\\.", "") : intent.getAction();
        return target + (extra != null ? " " + extra : intent.getData() != null ? " " + intent.getDataString() : "");
    }

    @Test
    public void eachLinkReachesItsTarget() throws Exception {
        // Granting the camera before the walk lets the scanner row start the scanner at once
        // instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals("WaitingActivity", route("敬请期待"));
        assertNull(route("更多服务"));
        assertEquals("SettingActivity", route("设置"));
        assertEquals("LanguageActivity", route("语言"));
        assertEquals("MessageActivity", route("消息"));
        assertEquals("DiyPageActivity community", route("社区服务"));
        assertEquals("DiyPageActivity neighbourhood", route("子页面"));
        // The partner link wraps the URL-encoded target as redirectUrl and appends the access
        // token as a bearer thirdToken.
        assertEquals("WebActivity https://partner.example//api/system/goto?redirectUrl="
                + URLEncoder.encode("https://partner.example/pages/library/index", "UTF-8")
                + "&thirdToken=Bearer " + token + "&source=wisesq", route("合作伙伴"));
        String web = route("网页");
        // Only the prefix and the token are checked, since the rest of this URL's query is not
        // pinned down here.
        assertTrue(web, web.startsWith("WebActivity https://h5.company.example/appH5/index.html#/pay/index") && web.contains("access_token=" + token));
        assertEquals("WebActivity https://canteen.example/menu", route("外部链接"));
        assertEquals("WebActivity https://housekeeping.example/order", route("网址"));
        assertEquals("WaitingActivity", route("未知"));

        // the scanner, once the camera may be used, for its result
        click(menu, "扫一扫");
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CustomScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Request code 1 is the code the scanner's result comes back under.
        assertEquals(1, scan.requestCode);

        // the support numbers: a picker, then the dialer with the chosen one
        click(menu, "联系客服");
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals(List.of("0755-86001234（物业前台）", "0755-86005678（保安室）", "取消"), texts(picker.getWindow().getDecorView()));
        click(picker.getWindow().getDecorView(), "0755-86005678（保安室）");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-86005678", dial.getDataString());

        // WeChat links: the mini program (and the channel's video in the app's mini program) asked of WeChat
        FakeWeChat.install();
        click(menu, "小程序");
        click(menu, "视频号");
        assertEquals(List.of("launchWXMiniprogram WX_APP_ID_PLACEHOLDER|gh_nearby01|pages/index/index?from=app|0|",
                "launchWXMiniprogram WX_APP_ID_PLACEHOLDER|YOUR_MINI_PROGRAM_ID|pages/index/home?feedId=v123|0|"), FakeWeChat.Provider.calls);

        // the template switch flips the stored template and leaves only the old template's screen
        assertEquals("MainActivity", route("切换模板"));
        // The default of true means this passes only if false was actually stored.
        assertFalse(AppPrefs.getInstance().preferences.getBoolean("IS_SEVEN_VERSION", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theScannerWaitsForTheCameraPermission() throws Exception {
        click(menu, "扫一扫");
        // The permission request may be issued later, so it is awaited rather than read at once.
        AppTestSupport.waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(asked.requestedPermissions));
        // what started so far is the system's permission request, not the scanner
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not deliver the result on its own; granting first and then calling
        // onRequestPermissionsResult stands in for the user accepting.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(CustomScannerActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
