/*
 * Makes the WeChat SDK find WeChat installed on the Robolectric device. install registers a
 * package signed with CERTIFICATE whose metadata carries the pay entry class and SDK_VERSION, adds
 * a launcher activity with a MAIN/LAUNCHER filter, and mounts Provider on the SDK's provider
 * authority. Provider records each query in the static calls list, which install clears. reply
 * builds the intent that WeChat would send back to one of the app's entry screens: the response's
 * fields as extras, plus the message fields and a checksum made by the SDK's own routine from the
 * same content, version and package.
 */
package com.smart.nearby;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * WeChat installed on the test device, as the WeChat SDK sees it: the package signed with WeChat's
 * public certificate (which the SDK checks), and the replies WeChat sends back to the app's entry screens.
 */
final class FakeWeChat {
    private FakeWeChat() {
    }

    /** WeChat's signing certificate as the SDK compares it (WXApiImplComm.validateAppSignature). */
    static final String CERTIFICATE =
            "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302"
            + "383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355"
            + "040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564"
            + "313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f"
            + "706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a17"
            + "0d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f"
            + "6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f"
            + "6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e742047"
            + "75616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e06035504"
            + "03130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb13"
            + "23670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859"
            + "e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c37355"
            + "0ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c"
            + "8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad"
            + "341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93e"
            + "ce5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";
    /**
     * Used both in the installed package's metadata and in every reply, so the version the SDK
     * reads and the version it checks agree.
     */
    static final int SDK_VERSION = 0x28000000;

    static void install() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Signature parses the hex string into the certificate bytes that the SDK compares.
        wechat.signatures = new Signature[]{new Signature(CERTIFICATE)};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        // The SDK reads these BuildInfo metadata keys from the installed package's
        // ApplicationInfo.
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", SDK_VERSION);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(wechat);
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        // Without this filter, a launch intent for the package would resolve to no activity.
        pm.addIntentFilterForActivity(launcher, main);
        // calls is static and outlives a test, so it is emptied here and each install starts with
        // no recorded calls.
        Provider.calls.clear();
        // Robolectric creates the provider and registers it under the authority the SDK queries.
        Robolectric.setupContentProvider(Provider.class, "com.tencent.mm.sdk.comm.provider");
    }

    /** WeChat's open-SDK provider: records what the app asks of it (e.g. launchWXMiniprogram and its arguments). */
    public static final class Provider extends ContentProvider {
        static final List<String> calls = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Records the last path segment, a space, and the arguments joined by "|"; a call to
            // launchWXMiniprogram with args {a, b} is stored as "launchWXMiniprogram a|b", and
            // null args leave a trailing space.
            calls.add(uri.getLastPathSegment() + " " + (args == null ? "" : String.join("|", args)));
            // Returns no cursor, so callers get null for every query.
            return null;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** WeChat's reply to a request, addressed to the app's entry screen. */
    static Intent reply(Class<?> entry, BaseResp response) {
        Bundle extras = new Bundle();
        // The response writes its own fields into the extras that the entry screen parses.
        response.toBundle(extras);
        // The message content is empty, and the checksum below is computed over that same empty
        // content, the version and the package.
        String content = "";
        return new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", SDK_VERSION)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, SDK_VERSION, "com.tencent.mm"));
    }
}
