/*
 * Runs the login flows under Robolectric against a seeded server: a WeChat auth reply for a linked
 * account, a refused code and a new account that binds a phone, phone verification from the
 * profile, SMS code login and password login. Each test starts from AppTestSupport.fresh() with
 * the first-install flag off, taps through the screens, and polls with waitFor because server
 * answers arrive asynchronously. Success is judged by a non-empty TOKEN in AppPrefs and by the
 * login screen starting NewMainActivity and finishing. Failures are judged by the latest toast and
 * an empty TOKEN. sentCode reads back from the server data the code the app asked it to send, so
 * tests can type the right one.
 */
package com.smart.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.smart.nearby.ui.CodeLoginActivity;
import com.smart.nearby.ui.NewMainActivity;
import com.smart.nearby.ui.PswLoginActivity;
import com.smart.nearby.ui.UserInfoActivity;
import com.smart.nearby.ui.WxLoginActivity;
import com.smart.nearby.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util2.AppPrefs;
import stubserver.StubServer;

/** The login jobs: WeChat (with phone binding), SMS code and password, from the login screens to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Handle on the server's JSON data, which tests read for sent codes and users and edit in
     * place.
     */
    StubServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.fresh();
        app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so IS_FIRST_INSTALL is false before any login screen
        // reads it.
        AppPrefs.getInstance().preferences.edit().putBoolean("IS_FIRST_INSTALL", false).commit();
    }

    /** WeChat's answer to the auth request: the auth code, handed to the app's WXEntryActivity. */
    Intent weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_OK marks the reply a success, so the app passes the code on to the server; the code
        // chosen decides which server case follows.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "state_WX_APP_ID_PLACEHOLDER";
        // FakeWeChat.reply wraps the response in an intent aimed at the app's WXEntryActivity, the
        // way a reply would arrive.
        return FakeWeChat.reply(WXEntryActivity.class, resp);
    }

    /** The WeChat login screen with the agreement ticked, after a tap on the WeChat button sent the auth request. */
    WxLoginActivity askWeChat() {
        FakeWeChat.install();
        WxLoginActivity login = Robolectric.buildActivity(WxLoginActivity.class).setup().get();
        // The tap on wxMoreLoginViewWx ticks the agreement box, which the WeChat button requires
        // (see weChatLoginNeedsTheAgreementAndAKnownCode).
        login.findViewById(R.id.wxMoreLoginViewWx).performClick();
        login.findViewById(R.id.btnWxLogin).performClick();
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        // The started intent must target WeChat's package, showing that the auth request left the
        // app.
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        return login;
    }

    String sentCode(int scene, String mobile) {
        // Codes are keyed "scene:mobile"; for example, sentCode(1, "13800138000") reads entry
        // "1:13800138000" and returns null when nothing was sent. Scene 1 serves login and
        // binding, and scene 2 serves profile verification.
        JsonElement sent = server.data.getAsJsonObject("smsCodes").get(scene + ":" + mobile);
        return sent == null ? null : sent.getAsJsonObject().get("code").getAsString();
    }

    void assertMainScreenOpened(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows the login screen closed itself after handing over.
        assertTrue(from.isFinishing());
    }

    @Test
    public void weChatLoginOfALinkedAccountStoresTheTokensAndOpensTheMainScreen() throws Exception {
        WxLoginActivity login = askWeChat();

        // Building WXEntryActivity with the reply intent delivers the answer; the server knows
        // this code as belonging to a linked account.
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers("wxcode-linked")).setup();
        AppTestSupport.waitFor(() -> !AppPrefs.getInstance().getString("TOKEN").isEmpty());
        assertFalse(AppPrefs.getInstance().getString("REFRESH_TOKEN").isEmpty());
        assertMainScreenOpened(login);
    }

    @Test
    public void weChatLoginNeedsTheAgreementAndAKnownCode() throws Exception {
        FakeWeChat.install();
        WxLoginActivity login = Robolectric.buildActivity(WxLoginActivity.class).setup().get();
        // Without the agreement ticked, the tap starts nothing and only shows the privacy-policy
        // toast.
        login.findViewById(R.id.btnWxLogin).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.label_notice_load_privacy_policy), ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.wxMoreLoginViewWx).performClick();
        assertTrue(((CheckBox) login.findViewById(R.id.agreementCheckBox)).isChecked());
        login.findViewById(R.id.btnWxLogin).performClick();
        // A code the server does not know is refused: a failure toast appears and no token is
        // stored.
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers("wxcode-forged")).setup();
        AppTestSupport.waitFor(() -> "微信授权失败，请重试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppPrefs.getInstance().getString("TOKEN").isEmpty());
    }

    @Test
    public void weChatLoginOfANewAccountBindsAPhoneFirst() throws Exception {
        WxLoginActivity login = askWeChat();
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers("wxcode-new")).setup();
        // For an unlinked account, a phone-binding dialog appears instead of a stored token.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog bind = ShadowDialog.getLatestDialog();
        assertTrue(AppPrefs.getInstance().getString("TOKEN").isEmpty());

        String mobile = "13700137000";
        ((EditText) bind.findViewById(R.id.et_phone)).setText(mobile);
        bind.findViewById(R.id.btn_get_code).performClick();
        AppTestSupport.waitFor(() -> sentCode(1, mobile) != null);
        // The get-code button disables itself once the send succeeds, as its countdown starts.
        AppTestSupport.waitFor(() -> !bind.findViewById(R.id.btn_get_code).isEnabled());
        ((EditText) bind.findViewById(R.id.et_code)).setText(sentCode(1, mobile));
        bind.findViewById(R.id.btn_confirm).performClick();
        AppTestSupport.waitFor(() -> !AppPrefs.getInstance().getString("TOKEN").isEmpty());
        assertMainScreenOpened(login);
        assertEquals(mobile, AppPrefs.getInstance().getString("LAST_LOGIN_MOBILE"));
        // the new account carries the WeChat openid
        assertEquals("openid-new", userWithMobile(mobile).get("openid").getAsString());
    }

    JsonObject userWithMobile(String mobile) {
        // Scans the users array and skips entries without a mobile; the object it returns is the
        // server's own record, so edits to it change the server data, and it returns null when
        // nothing matches.
        for (JsonElement u : server.data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().has("mobile") && mobile.equals(u.getAsJsonObject().get("mobile").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void anAccountWithoutAPhoneVerifiesOneFromItsProfile() throws Exception {
        AppTestSupport.login(1002);
        JsonObject user = userWithMobile("13900139000");
        // The phone is removed from user 1002's server record, and the stored USER_INFO is
        // rewritten from the server profile, so the profile screen sees an account without a
        // phone.
        user.remove("mobile");
        AppPrefs.getInstance().putString("USER_INFO", server.profile(1002).toString());
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Tapping the phone row opens the verification dialog, which sends scene 2 codes.
        profile.findViewById(R.id.llPhone).performClick();
        Dialog verify = ShadowDialog.getLatestDialog();
        String mobile = "13600136000";
        ((EditText) verify.findViewById(R.id.et_phone)).setText(mobile);
        verify.findViewById(R.id.btn_get_code).performClick();
        AppTestSupport.waitFor(() -> sentCode(2, mobile) != null);
        ((EditText) verify.findViewById(R.id.et_code)).setText(sentCode(2, mobile));
        verify.findViewById(R.id.btn_confirm).performClick();
        // user is the server's own record, so the bound mobile shows up on it once the server
        // accepts the code.
        AppTestSupport.waitFor(() -> user.has("mobile"));
        assertEquals(mobile, user.get("mobile").getAsString());
        AppTestSupport.waitFor(() -> !verify.isShowing());
        assertTrue(ShadowToast.showedToast(app.getString(R.string.bind_success)));
    }

    @Test
    public void smsCodeLoginSendsACodeCountsDownAndSignsIn() throws Exception {
        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.etPhone);
        EditText code = login.findViewById(R.id.etCode);
        TextView getCode = login.findViewById(R.id.tvGetCode);
        phone.setText("13800138000");
        getCode.performClick();
        AppTestSupport.waitFor(() -> !getCode.isEnabled());
        // While the countdown runs, the button text starts with the countdown label followed by a
        // full-width parenthesis holding the seconds left.
        assertTrue(getCode.getText().toString().startsWith(app.getString(R.string.send_code_countdown) + "（"));
        // Waits until the countdown has ticked down to 58.
        AppTestSupport.waitFor(() -> getCode.getText().toString().endsWith("（58）"));

        code.setText(sentCode(1, "13800138000"));
        login.findViewById(R.id.layout_tiktok).performClick();
        login.findViewById(R.id.btnLogin).performClick();
        AppTestSupport.waitFor(() -> !AppPrefs.getInstance().getString("TOKEN").isEmpty());
        assertEquals("13800138000", AppPrefs.getInstance().getString("LAST_LOGIN_MOBILE"));
        assertMainScreenOpened(login);
    }

    @Test
    public void smsCodeLoginRefusesABadPhoneAWrongCodeAndAnExpiredCode() throws Exception {
        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.etPhone);
        EditText code = login.findViewById(R.id.etCode);
        // A ten-digit number is refused on the device: an error toast appears and no code is
        // recorded on the server.
        phone.setText("1380013800");
        login.findViewById(R.id.tvGetCode).performClick();
        assertEquals(app.getString(R.string.enter_phone_num_error), ShadowToast.getTextOfLatestToast());
        assertNull(sentCode(1, "1380013800"));

        phone.setText("13900139000");
        login.findViewById(R.id.tvGetCode).performClick();
        AppTestSupport.waitFor(() -> sentCode(1, "13900139000") != null);
        String good = sentCode(1, "13900139000");
        // Chooses a code that cannot equal the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        code.setText(good.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.layout_tiktok).performClick();
        login.findViewById(R.id.btnLogin).performClick();
        AppTestSupport.waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Setting expires to 0 makes the stored code expired, so the correct code now gets the
        // expired message.
        server.data.getAsJsonObject("smsCodes").getAsJsonObject("1:13900139000").addProperty("expires", 0);
        code.setText(good);
        login.findViewById(R.id.btnLogin).performClick();
        AppTestSupport.waitFor(() -> "验证码已过期，请重新获取".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppPrefs.getInstance().getString("TOKEN").isEmpty());
        // After both refusals, no token is stored and the login screen stays open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordLoginShowsTheServersRefusalThenSignsIn() throws Exception {
        PswLoginActivity login = Robolectric.buildActivity(PswLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.m_edit_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.m_edit_pwd)).setText("nearby000");
        login.findViewById(R.id.m_tv_third_login).performClick();
        login.findViewById(R.id.m_btn_sure).performClick();
        // The server's refusal text for the first password reaches the user as a toast.
        AppTestSupport.waitFor(() -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppPrefs.getInstance().getString("TOKEN").isEmpty());

        ((EditText) login.findViewById(R.id.m_edit_pwd)).setText("nearby123");
        // With the second password the server accepts the login, the token is stored and the main
        // screen opens.
        login.findViewById(R.id.m_btn_sure).performClick();
        AppTestSupport.waitFor(() -> !AppPrefs.getInstance().getString("TOKEN").isEmpty());
        assertMainScreenOpened(login);
    }
}
