/*
 * Drives the profile screen under Robolectric against the StubServer. open signs a user in and
 * stores their server profile in AppPrefs before building the activity. The tests then edit fields
 * through DialogHelper's shared input and picker dialogs. They check the server's user record, the
 * stored prefs, EventBus messages and the intents started for camera, album and crop. Server round
 * trips end asynchronously, so checks wait through AppTestSupport.waitFor instead of reading state
 * right after a click.
 */
package com.smart.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.smart.nearby.ui.UserInfoActivity;
import com.smart.nearby.ui.bean.EventMessage;
import com.smart.nearby.ui.bean.UserInfo;
import com.yalantis.ucrop.UCropActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import app.json.GsonProvider;
import app.util2.AppPrefs;
import app.util2.DialogHelper;
import stubserver.StubServer;

/** Profile editing: the stored user and WeChat link, the edits, the avatar, saving, phone and WeChat binding. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The stub server from AppTestSupport.fresh. Tests read and edit its data JSON directly.
     */
    StubServer server;
    JsonArray savedUsers;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.fresh();
        // deepCopy is needed because tests change user objects in place, such as removing mobile
        // or saving edits. Keeping a plain reference would change along with them and restore
        // nothing.
        savedUsers = server.data.getAsJsonArray("users").deepCopy();
    }

    @After
    public void tearDown() {
        // Replaces the users array the test edited with the untouched copy, so one test's profile
        // changes do not reach the next.
        server.data.add("users", savedUsers);
    }

    /** A signed-in user whose profile is stored, as after the splash's fetchProfile. */
    UserInfoActivity open(long userId) throws Exception {
        AppTestSupport.login(userId);
        // Parses the server's profile JSON with the app's own Gson into a UserInfo and saves it
        // before the activity is built, so the screen starts with that user already stored.
        AppPrefs.getInstance().saveUserInfo(GsonProvider.getGson().fromJson(server.profile(userId), UserInfo.class));
        return Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Types into the last dialog opened through DialogHelper and presses its confirm view. It
     * relies on DialogHelper's static inputField and confirmView, so it must follow the click that
     * opened a dialog.
     */
    static void input(String text) {
        DialogHelper.inputField.setText(text);
        DialogHelper.confirmView.performClick();
    }

    static void pick(int position) {
        // Idles the main looper first so the picker's RecyclerView has laid out its rows; without
        // that, getChildAt could return null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = DialogHelper.pickerDialog.findViewById(R.id.list_view);
        // position is the row index. In the avatar picker, 0 starts the camera and 1 the album, as
        // the tests below show.
        list.getChildAt(position).findViewById(R.id.text).performClick();
    }

    /** Hears the app's EventBus. */
    public static class Events {
        /**
         * Holds only the latest EventMessage heard; the save test waits for it to become non-null.
         */
        EventMessage last;

        @Subscribe
        public void on(EventMessage event) {
            last = event;
        }
    }

    @Test
    public void showsTheStoredUserThenEditsAndSavesThem() throws Exception {
        UserInfoActivity activity = open(1001);
        assertEquals("小邻", text(activity, R.id.tvUserName));
        assertEquals("住在园区的第一位居民", text(activity, R.id.tvDesc));
        assertEquals("男", text(activity, R.id.tvSex));
        assertEquals("13800138000", text(activity, R.id.tvPhone));
        // The phone row is disabled when the stored user already has a mobile number. In
        // bindsAPhone the number is removed first and the row is enabled.
        assertFalse(activity.findViewById(R.id.llPhone).isEnabled());
        // The linked account's name comes from a later server call, so it is awaited rather than
        // read at once.
        AppTestSupport.waitFor(() -> text(activity, R.id.tvWx).equals("小邻的微信"));

        activity.findViewById(R.id.llUserInfo).performClick();
        // The nickname dialog opens prefilled with the current name.
        assertEquals("小邻", DialogHelper.inputField.getText().toString());
        input("邻居小王");
        activity.findViewById(R.id.llDesc).performClick();
        // the nickname's shorter limit does not cut the signature
        assertEquals("住在园区的第一位居民", DialogHelper.inputField.getText().toString());
        input("爱跑步");
        activity.findViewById(R.id.llSex).performClick();
        // Row 1 of the sex picker shows 女 and is stored on the server as the string 2, as the
        // asserts below check.
        pick(1);
        assertEquals("邻居小王", text(activity, R.id.tvUserName));
        assertEquals("女", text(activity, R.id.tvSex));

        Events events = new Events();
        // Registers before clicking submit so the event posted when the save ends is not missed.
        // The finally block unregisters it so a failed wait does not leave this subscriber on the
        // shared default bus.
        EventBus.getDefault().register(events);
        try {
            activity.findViewById(R.id.btnSubmit).performClick();
            AppTestSupport.waitFor(() -> events.last != null);
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals(3, events.last.getType());
        JsonObject stored = server.user(1001);
        assertEquals("邻居小王", stored.get("nickname").getAsString());
        assertEquals("爱跑步", stored.get("description").getAsString());
        assertEquals("2", stored.get("sex").getAsString());
        assertEquals("邻居小王", AppPrefs.getInstance().getUserInfo().getNickname());
        // The screen finishes a little after the save, so the main looper's clock is moved on one
        // second before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyNicknameIsNotSaved() throws Exception {
        UserInfoActivity activity = open(1001);
        activity.findViewById(R.id.llUserInfo).performClick();
        // Blank input counts as empty: the nickname stays 小邻 on the server and in prefs, and the
        // screen stays open.
        input("  ");
        activity.findViewById(R.id.btnSubmit).performClick();
        // The loading dialog closing marks the end of the submit attempt.
        AppTestSupport.waitFor(() -> !activity.loadingDialog.isShowing());
        assertEquals("小邻", server.user(1001).get("nickname").getAsString());
        assertEquals("小邻", AppPrefs.getInstance().getUserInfo().getNickname());
        assertFalse(activity.isFinishing());
    }

    /**
     * Native graphics mode gives Bitmap real pixels to encode and decode, which the PNG written
     * for the camera and the square-crop check depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAvatarFromTheCameraIsCroppedUploadedAndSaved() throws Exception {
        UserInfoActivity activity = open(1001);
        // With CAMERA already granted, picking the camera goes straight to the capture intent.
        // Compare aRefusedCameraPermissionOpensNoCamera.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.tvEdit).performClick();
        pick(0);
        ShadowActivity shadow = shadowOf(activity);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI comes from the app's FileProvider. Its last path segment is used as the
        // file name under the cache directory, where the test writes the fake shot.
        assertEquals("com.smart.nearby.fileprovider", photo.getAuthority());
        // the camera app writes an 800 x 600 photo behind the URI
        Bitmap shot = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), photo.getLastPathSegment()))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries no data intent; the photo is expected at the EXTRA_OUTPUT URI.
        // Receiving RESULT_OK makes the profile screen start the crop screen.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);

        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // Builds the crop screen from the intent the profile screen sent. Its image loads
        // asynchronously, so the test waits for the drawable before pressing the crop menu item
        // and then waits for the screen to finish.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        com.yalantis.ucrop.view.UCropView cropView = cropScreen.findViewById(com.yalantis.ucrop.R.id.ucrop);
        AppTestSupport.waitFor(() -> cropView.getCropImageView().getDrawable() != null);
        shadowOf(cropScreen).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        AppTestSupport.waitFor(cropScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        Uri cropped = shadowOf(cropScreen).getResultIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri");
        Bitmap square = BitmapFactory.decodeFile(cropped.getPath());
        // The 800 x 600 shot comes back square and no wider than 500 px.
        // anAlbumPhotoGoesToTheCropScreen checks the MaxSizeX extra of 500 that sets this bound.
        assertEquals(square.getWidth(), square.getHeight());
        assertTrue(square.getWidth() <= 500);

        // Passes the crop result back to the profile screen, which uploads the cropped file. The
        // avatar turns into an http URL once the upload answers.
        shadow.receiveResult(crop, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        AppTestSupport.waitFor(() -> activity.userInfo.getAvatar() != null && activity.userInfo.getAvatar().startsWith("http"));
        String url = activity.userInfo.getAvatar();
        activity.findViewById(R.id.btnSubmit).performClick();
        // Submitting stores that URL as the user's avatar on the server.
        AppTestSupport.waitFor(() -> url.equals(server.user(1001).get("avatar").getAsString()));
        // Downloads the URL and compares it byte for byte with the cropped file. This shows the
        // upload sent the crop's output unchanged.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream served = new ByteArrayOutputStream();
            in.transferTo(served);
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(new File(cropped.getPath()).toPath()), served.toByteArray()));
        }
    }

    @Test
    public void aRefusedCameraPermissionOpensNoCamera() throws Exception {
        UserInfoActivity activity = open(1001);
        activity.findViewById(R.id.tvEdit).performClick();
        pick(0);
        // Idles so the permission request has been made before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Denies the request by calling the result callback directly with PERMISSION_DENIED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.permission_select), ShadowToast.getTextOfLatestToast());
        // Robolectric records the permission request as a started activity. After it the queue is
        // empty, so no camera intent was sent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void anAlbumPhotoGoesToTheCropScreen() throws Exception {
        UserInfoActivity activity = open(1001);
        // all-files access granted in the system page
        ShadowEnvironment.addExternalDir("sdcard");
        // Sets the all-files app op to allowed for this uid and package. The album pick then
        // starts ACTION_PICK directly.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        activity.findViewById(R.id.tvEdit).performClick();
        pick(1);
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // A MediaStore content URI plays the picked image. It must reach the crop screen unchanged
        // as its input URI, with a MaxSizeX of 500.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(photo));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(photo, crop.getParcelableExtra("com.yalantis.ucrop.InputUri"));
        assertEquals(500, crop.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0));
    }

    @Test
    public void bindsAPhoneThroughTheVerifyCodeDialog() throws Exception {
        // Removing mobile enables the phone row. tearDown restores the user afterwards.
        server.user(1002).remove("mobile");
        UserInfoActivity activity = open(1002);
        assertTrue(activity.findViewById(R.id.llPhone).isEnabled());
        activity.findViewById(R.id.llPhone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13700137000");
        dialog.findViewById(R.id.btn_get_code).performClick();
        // The code is read from the stub server's smsCodes store rather than from a message. The
        // wait ends once that entry exists.
        AppTestSupport.waitFor(() -> server.data.getAsJsonObject("smsCodes").has("2:13700137000"));
        String code = server.data.getAsJsonObject("smsCodes").getAsJsonObject("2:13700137000").get("code").getAsString();
        ((EditText) dialog.findViewById(R.id.et_code)).setText(code);
        dialog.findViewById(R.id.btn_confirm).performClick();
        AppTestSupport.waitFor(() -> text(activity, R.id.tvPhone).equals("13700137000"));
        assertEquals("13700137000", server.user(1002).get("mobile").getAsString());
        // Once a number is bound, the row is disabled again, as for user 1001.
        assertFalse(activity.findViewById(R.id.llPhone).isEnabled());
        // the reloaded profile keeps the login
        assertFalse(AppPrefs.getInstance().getString("TOKEN").isEmpty());
    }

    @Test
    public void linksAndUnlinksWeChatButNotOneLinkedToAnotherUser() throws Exception {
        UserInfoActivity activity = open(1002);
        // Waits until the screen has loaded and shows that user 1002 has no linked account.
        AppTestSupport.waitFor(() -> activity.wxUserInfo == null && text(activity, R.id.tvWx).equals("未关联"));
        // WeChat's callback screen posts the auth code of the account the user picked
        EventBus.getDefault().post(new EventMessage(0, "wxcode-linked"));
        // A code for an account already linked to another user is refused with a toast, and user
        // 1002 gets no openid.
        AppTestSupport.waitFor(() -> "该微信已关联其他账号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.user(1002).has("openid"));

        // A code for an unlinked account succeeds: its name shows and the server stores its
        // openid.
        EventBus.getDefault().post(new EventMessage(0, "wxcode-new"));
        AppTestSupport.waitFor(() -> text(activity, R.id.tvWx).equals("新朋友"));
        assertEquals("openid-new", server.user(1002).get("openid").getAsString());

        // Clicking the linked row opens a confirm dialog. Confirming removes openid on the server
        // and resets the label.
        activity.findViewById(R.id.llWx).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppTestSupport.waitFor(() -> !server.user(1002).has("openid") && text(activity, R.id.tvWx).equals("未关联"));
    }
}
