/*
 * Drives the splash screen under Robolectric in two situations. On a first run the test checks the
 * consent dialog's links and its agree button. With a stored session the splash loads the profile
 * and routes to the main screen. Each test starts from the stub server that AppTestSupport.fresh
 * returns, and it builds the next screen from the intent the splash started.
 */
package com.smart.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.TextView;

import com.smart.nearby.ui.CustomSplashActivity;
import com.smart.nearby.ui.NewMainActivity;
import com.smart.nearby.ui.WxLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import android.os.Looper;

import app.util2.AppPrefs;
import stubserver.StubServer;

/** The start job: consent on the first run, then the routing by the stored token. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.fresh();
    }

    @Test
    public void firstRunShowsThePrivacyDialogAndAgreeLeadsToWeChatLogin() throws Exception {
        CustomSplashActivity splash = Robolectric.buildActivity(CustomSplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button agree = dialog.findViewById(R.id.btn_agree);
        Button disagree = dialog.findViewById(R.id.btn_disagree);
        assertTrue(agree.isShown() && disagree.isShown());
        TextView content = dialog.findViewById(R.id.tv_content);
        // The consent text holds clickable spans: the first opens the user agreement and the
        // second the privacy policy. Each is checked through the intent its click starts, popped
        // in order by getNextStartedActivity.
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        spans[0].onClick(content);
        assertTrue(shadowOf(splash).getNextStartedActivity().getStringExtra("URL").endsWith("configKey=app_user_agreement"));
        spans[1].onClick(content);
        assertTrue(shadowOf(splash).getNextStartedActivity().getStringExtra("URL").endsWith("configKey=app_privacy_policy"));

        agree.performClick();
        // Advances the main looper's clock by a second so that messages the splash posted with a
        // delay run before the flag and the started activity are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The default is true, so a missing key fails; this passes only once agreeing has written
        // false.
        assertEquals("false", String.valueOf(AppPrefs.getInstance().preferences.getBoolean("IS_FIRST_INSTALL", true)));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WxLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building the login screen from that intent checks that it starts without throwing.
        Robolectric.buildActivity(WxLoginActivity.class, next).setup();
    }

    @Test
    public void aStoredTokenLeadsToTheMainScreen() throws Exception {
        AppTestSupport.login(1001);
        CustomSplashActivity splash = Robolectric.buildActivity(CustomSplashActivity.class).setup().get();
        // Polls until the splash has saved a non-empty USER_INFO, which the nickname assertion
        // then reads.
        AppTestSupport.waitFor(() -> !AppPrefs.getInstance().getString("USER_INFO").isEmpty());
        assertEquals("小邻", AppPrefs.getInstance().getUserInfo().getNickname());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(NewMainActivity.class, next).setup();
    }
}
