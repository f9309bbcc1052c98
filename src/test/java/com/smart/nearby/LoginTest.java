package com.smart.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.smart.nearby.ui.CodeLoginActivity;
import com.smart.nearby.ui.NewMainActivity;
import com.smart.nearby.ui.PswLoginActivity;
import com.smart.nearby.ui.UserInfoActivity;
import com.smart.nearby.ui.WxLoginActivity;
import com.smart.nearby.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util2.AppPrefs;
import stubserver.StubServer;

/** The login jobs: WeChat (with phone binding), SMS code and password, from the login screens to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** The certificate WeChat's app is signed with, as the WeChat SDK checks it. */
    static final String WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    StubServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.fresh();
        app = RuntimeEnvironment.getApplication();
        AppPrefs.getInstance().preferences.edit().putBoolean("IS_FIRST_INSTALL", false).commit();
    }

    /** WeChat installed on the device, signed as the WeChat SDK expects. */
    void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(WECHAT_SIGNATURE)};
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /** WeChat's answer to the auth request: the SDK's message to the app's WXEntryActivity with the auth code. */
    Intent weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "state_WX_APP_ID_PLACEHOLDER";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=WX_APP_ID_PLACEHOLDER";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The WeChat login screen with the agreement ticked, after a tap on the WeChat button sent the auth request. */
    WxLoginActivity askWeChat() {
        installWeChat();
        WxLoginActivity login = Robolectric.buildActivity(WxLoginActivity.class).setup().get();
        login.findViewById(R.id.wxMoreLoginViewWx).performClick();
        login.findViewById(R.id.btnWxLogin).performClick();
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        return login;
    }

    String sentCode(int scene, String mobile) {
        JsonElement sent = server.data.getAsJsonObject("smsCodes").get(scene + ":" + mobile);
        return sent == null ? null : sent.getAsJsonObject().get("code").getAsString();
    }

    void assertMainScreenOpened(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void weChatLoginOfALinkedAccountStoresTheTokensAndOpensTheMainScreen() throws Exception {
        WxLoginActivity login = askWeChat();

        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers("wxcode-linked")).setup();
        AppTestSupport.waitFor(() -> !AppPrefs.getInstance().getString("TOKEN").isEmpty());
        assertFalse(AppPrefs.getInstance().getString("REFRESH_TOKEN").isEmpty());
        assertMainScreenOpened(login);
    }

    @Test
    public void weChatLoginNeedsTheAgreementAndAKnownCode() throws Exception {
        installWeChat();
        WxLoginActivity login = Robolectric.buildActivity(WxLoginActivity.class).setup().get();
        login.findViewById(R.id.btnWxLogin).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.label_notice_load_privacy_policy), ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.wxMoreLoginViewWx).performClick();
        assertTrue(((CheckBox) login.findViewById(R.id.agreementCheckBox)).isChecked());
        login.findViewById(R.id.btnWxLogin).performClick();
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers("wxcode-forged")).setup();
        AppTestSupport.waitFor(() -> "微信授权失败，请重试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppPrefs.getInstance().getString("TOKEN").isEmpty());
    }

    @Test
    public void weChatLoginOfANewAccountBindsAPhoneFirst() throws Exception {
        WxLoginActivity login = askWeChat();
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers("wxcode-new")).setup();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog bind = ShadowDialog.getLatestDialog();
        assertTrue(AppPrefs.getInstance().getString("TOKEN").isEmpty());

        String mobile = "13700137000";
        ((EditText) bind.findViewById(R.id.et_phone)).setText(mobile);
        bind.findViewById(R.id.btn_get_code).performClick();
        AppTestSupport.waitFor(() -> sentCode(1, mobile) != null);
        AppTestSupport.waitFor(() -> !bind.findViewById(R.id.btn_get_code).isEnabled());
        ((EditText) bind.findViewById(R.id.et_code)).setText(sentCode(1, mobile));
        bind.findViewById(R.id.btn_confirm).performClick();
        AppTestSupport.waitFor(() -> !AppPrefs.getInstance().getString("TOKEN").isEmpty());
        assertMainScreenOpened(login);
        assertEquals(mobile, AppPrefs.getInstance().getString("LAST_LOGIN_MOBILE"));
        // the new account now carries the WeChat openid; it is dropped again for the other tests
        JsonObject user = userWithMobile(mobile);
        assertEquals("openid-new", user.get("openid").getAsString());
        server.data.getAsJsonArray("users").remove(user);
    }

    JsonObject userWithMobile(String mobile) {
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
        user.remove("mobile");
        try {
            AppPrefs.getInstance().putString("USER_INFO", server.profile(1002).toString());
            UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
            profile.findViewById(R.id.llPhone).performClick();
            Dialog verify = ShadowDialog.getLatestDialog();
            String mobile = "13600136000";
            ((EditText) verify.findViewById(R.id.et_phone)).setText(mobile);
            verify.findViewById(R.id.btn_get_code).performClick();
            AppTestSupport.waitFor(() -> sentCode(2, mobile) != null);
            ((EditText) verify.findViewById(R.id.et_code)).setText(sentCode(2, mobile));
            verify.findViewById(R.id.btn_confirm).performClick();
            AppTestSupport.waitFor(() -> user.has("mobile"));
            assertEquals(mobile, user.get("mobile").getAsString());
            AppTestSupport.waitFor(() -> !verify.isShowing());
            assertEquals(app.getString(R.string.bind_success), ShadowToast.getTextOfLatestToast());
        } finally {
            user.addProperty("mobile", "13900139000");
        }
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
        assertTrue(getCode.getText().toString().startsWith(app.getString(R.string.send_code_countdown) + "（"));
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
        phone.setText("1380013800");
        login.findViewById(R.id.tvGetCode).performClick();
        assertEquals(app.getString(R.string.enter_phone_num_error), ShadowToast.getTextOfLatestToast());
        assertNull(sentCode(1, "1380013800"));

        phone.setText("13900139000");
        login.findViewById(R.id.tvGetCode).performClick();
        AppTestSupport.waitFor(() -> sentCode(1, "13900139000") != null);
        String good = sentCode(1, "13900139000");
        code.setText(good.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.layout_tiktok).performClick();
        login.findViewById(R.id.btnLogin).performClick();
        AppTestSupport.waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        server.data.getAsJsonObject("smsCodes").getAsJsonObject("1:13900139000").addProperty("expires", 0);
        code.setText(good);
        login.findViewById(R.id.btnLogin).performClick();
        AppTestSupport.waitFor(() -> "验证码已过期，请重新获取".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppPrefs.getInstance().getString("TOKEN").isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordLoginShowsTheServersRefusalThenSignsIn() throws Exception {
        PswLoginActivity login = Robolectric.buildActivity(PswLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.m_edit_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.m_edit_pwd)).setText("nearby000");
        login.findViewById(R.id.m_tv_third_login).performClick();
        login.findViewById(R.id.m_btn_sure).performClick();
        AppTestSupport.waitFor(() -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppPrefs.getInstance().getString("TOKEN").isEmpty());

        ((EditText) login.findViewById(R.id.m_edit_pwd)).setText("nearby123");
        login.findViewById(R.id.m_btn_sure).performClick();
        AppTestSupport.waitFor(() -> !AppPrefs.getInstance().getString("TOKEN").isEmpty());
        assertMainScreenOpened(login);
    }
}
