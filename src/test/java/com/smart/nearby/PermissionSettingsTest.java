/*
 * Tests the permission settings screen under Robolectric. The activity is built once, and the test
 * reads the title and status labels of its RecyclerView rows by index. It then grants a permission
 * through the shadow application and pauses and resumes the activity to see the label change.
 * Last, it clicks rows and inspects the intents the activity started for result.
 */
package com.smart.nearby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.ui.AppPermissionSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** The permission settings list: each permission's granted state, and its system page. */
@RunWith(RobolectricTestRunner.class)
public class PermissionSettingsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.fresh();
    }

    /**
     * Finds the view with this id inside one row and casts it to TextView. A missing id gives a
     * NullPointerException, and a view of another type gives a ClassCastException.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowTheGrantedStateAfreshOnResumeAndOpenTheSystemPages() {
        // a device has shared storage, whose all-files access the storage row shows
        ShadowEnvironment.addExternalDir("sdcard");
        ActivityController<AppPermissionSettingActivity> controller = Robolectric.buildActivity(AppPermissionSettingActivity.class).setup();
        AppPermissionSettingActivity activity = controller.get();
        RecyclerView rows = activity.findViewById(R.id.rv);
        // Rows are checked by index: 0 is storage, 1 is the row whose status follows CAMERA, and 2
        // is precise location.
        assertEquals(4, rows.getChildCount());
        assertEquals("存储空间信息", text(rows.getChildAt(0), R.id.tv_permission_title));
        assertEquals("精确位置信息", text(rows.getChildAt(2), R.id.tv_permission_title));
        assertEquals("去开启", text(rows.getChildAt(1), R.id.tv_permission_status));

        // granted in the system page, then back to the list
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Pausing and resuming sends the activity back through onResume, where the status is read
        // afresh. Idling the main looper then runs any posted adapter update before the label is
        // read.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已开启", text(rows.getChildAt(1), R.id.tv_permission_status));

        Intent allFiles = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:com.smart.nearby"));
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "AllFilesAccess";
        // Makes the package manager resolve the all-files intent to a settings activity. The
        // storage row's click is then expected to start that action for result with request code
        // 1025.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(allFiles, settingsApp);
        rows.getChildAt(0).performClick();
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, page.intent.getAction());
        assertEquals(1025, page.requestCode);
        // The CAMERA row opens the app details page instead, with a data URI that names this
        // package.
        rows.getChildAt(1).performClick();
        page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.intent.getAction());
        assertEquals("package:com.smart.nearby", page.intent.getDataString());
    }
}
