/*
 * Exercises session handling through the splash, settings and login screens against the stub
 * server. The token tests log in, mark the access token expired on the server and start the
 * splash, whose requests then hit the expiry. Depending on the stored refresh token, the app
 * either swaps the tokens quietly or clears TOKEN and shows the session-ended dialog. The logout
 * test also checks the server side by reusing the old tokens afterwards. The language test goes
 * through choose, which drives LanguageActivity and finds the recreated login screen in
 * ActivityStack.
 */
package com.smart.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.ui.CustomSplashActivity;
import com.smart.nearby.ui.LanguageActivity;
import com.smart.nearby.ui.SettingActivity;
import com.smart.nearby.ui.WxLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import app.config.AppConfig;
import app.util2.ActivityStack;
import app.util2.AppPrefs;
import stubserver.StubServer;

/** The session jobs: silent token refresh, the session-ended dialog, logout and the language setting. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.fresh();
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedSilently() throws Exception {
        String[] tokens = AppTestSupport.login(1001);
        // Only the access token is expired, so the splash's first request fails and the refresh
        // token is tried.
        server.expire(tokens[0]);
        Robolectric.buildActivity(CustomSplashActivity.class).setup();
        // Success means both stored tokens were replaced and no dialog is left open.
        AppTestSupport.waitFor(() -> !tokens[0].equals(AppPrefs.getInstance().getString("TOKEN")));
        assertNotEquals(tokens[1], AppPrefs.getInstance().getString("REFRESH_TOKEN"));
        assertFalse(AppPrefs.getInstance().getString("TOKEN").isEmpty());
        // Passes if no dialog was ever created or if the latest one is closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRefusedRefreshEndsTheSessionAndTheDialogLeadsBackToLogin() throws Exception {
        String[] tokens = AppTestSupport.login(1001);
        server.expire(tokens[0]);
        // Swaps the issued refresh token for another value, so the refresh is refused.
        AppPrefs.getInstance().putString("REFRESH_TOKEN", "rt-revoked");
        CustomSplashActivity splash = Robolectric.buildActivity(CustomSplashActivity.class).setup().get();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // An empty TOKEN shows the stored session was cleared along with the dialog.
        assertTrue(AppPrefs.getInstance().getString("TOKEN").isEmpty());
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.offline_hint), ((TextView) offline.findViewById(R.id.tv_message)).getText().toString());
        TextView again = offline.findViewById(R.id.btn_confirm);
        assertEquals(splash.getString(R.string.login_again), again.getText().toString());
        // Confirming opens the login screen and finishes the splash.
        again.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WxLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anExpiredSessionWithoutARefreshTokenShowsTheDialogToo() throws Exception {
        String[] tokens = AppTestSupport.login(1001);
        server.expire(tokens[0]);
        // With an empty refresh token there is nothing to refresh with, yet the same dialog must
        // appear.
        AppPrefs.getInstance().putString("REFRESH_TOKEN", "");
        Robolectric.buildActivity(CustomSplashActivity.class).setup();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppPrefs.getInstance().getString("TOKEN").isEmpty());
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndOpensTheLogin() throws Exception {
        String[] tokens = AppTestSupport.login(1001);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.btnLoginOut).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.log_out_hint), ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        confirm.findViewById(R.id.btn_confirm).performClick();
        AppTestSupport.waitFor(settings::isFinishing);
        assertTrue(AppPrefs.getInstance().getString("TOKEN").isEmpty());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(WxLoginActivity.class.getName(), next.getComponent().getClassName());

        // the old tokens no longer open a session: a login with them ends in the session-ended dialog
        AppPrefs.getInstance().preferences.edit().putString("TOKEN", tokens[0]).putString("REFRESH_TOKEN", tokens[1]).commit();
        Robolectric.buildActivity(CustomSplashActivity.class).setup();
        // TOKEN turning empty shows the server rejected the old tokens and the app cleared the
        // session.
        AppTestSupport.waitFor(() -> AppPrefs.getInstance().getString("TOKEN").isEmpty());
    }

    @Test
    public void aChosenLanguageIsStoredAndOpenScreensComeBackInIt() throws Exception {
        AppPrefs.getInstance().preferences.edit().putBoolean("IS_FIRST_INSTALL", false).commit();
        WxLoginActivity login = Robolectric.buildActivity(WxLoginActivity.class).setup().get();
        // Position 2 is stored as language 2 and shows en-US; position 1 below shows zh-HK.
        WxLoginActivity english = choose(login, 2);
        assertEquals(2, AppConfig.getInstance().getLanguage());
        assertEquals(new Locale("en", "US"), english.getResources().getConfiguration().locale);
        assertEquals("I have read and agree to", ((TextView) english.findViewById(R.id.wxMoreLoginViewWx)).getText().toString());

        WxLoginActivity traditional = choose(english, 1);
        assertEquals(new Locale("zh", "HK"), traditional.getResources().getConfiguration().locale);
        assertEquals("我已閱讀並同意", ((TextView) traditional.findViewById(R.id.wxMoreLoginViewWx)).getText().toString());
    }

    /** Language on the login screen, the language at position, btnNext; returns the login screen that comes back. */
    static WxLoginActivity choose(WxLoginActivity login, int position) {
        login.findViewById(R.id.skipText).performClick();
        Intent pick = shadowOf(login).getNextStartedActivity();
        // Robolectric only records started intents, so the language screen is built by hand from
        // the recorded one.
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, pick).setup().get();
        RecyclerView list = language.findViewById(R.id.language_list);
        assertEquals(3, list.getAdapter().getItemCount());
        // Measuring and laying out give the list a size so it creates its row views; without this,
        // getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(position).performClick();
        language.findViewById(R.id.btnNext).performClick();
        // Idling runs the posted recreation of the open screens.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(language.isFinishing());
        WxLoginActivity recreated = null;
        // The recreated screen is any WxLoginActivity in the stack other than the one passed in;
        // the loop keeps the last such match.
        for (Object activity : ActivityStack.activities) {
            if (activity instanceof WxLoginActivity && activity != login) {
                recreated = (WxLoginActivity) activity;
            }
        }
        // Fails only when no recreated login screen was found.
        assertNotSame(null, recreated);
        return recreated;
    }
}
