/*
 * Drives a permission request with a rationale step and reports outcomes to an
 * ActionSheetListener. requestPermissions records which permissions are not yet granted and builds
 * a rationale from their labels when none was given. It then either launches the request at once
 * (portrait, with no ungranted special permission) or shows a non-cancelable dialog whose Allow
 * and Deny buttons hand off to RequestClickListener and DenyClickListener. onPermissionResult
 * forwards the success flag, and showDeniedMessage notifies the callback and then picks a hint
 * text. The message and requesting fields persist across calls; dismissPopup clears requesting and
 * hides popupWindow if it is showing.
 */
package app.util2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.emoji2.text.BindingOrPermissionRequest;
import androidx.emoji2.text.PostedRunnable;

import com.smart.nearby.R;

import java.util.ArrayList;

import permission.ActionSheetListener;
import permission.PermissionApi;
import permission.PermissionInterceptor;
import permission.PermissionLauncher;
import permission.PermissionUtils;
import app.tools.ToastUtils;

public final class PermissionRequester implements PermissionInterceptor {
    /**
     * Main-looper handler, shared by all instances, for the delayed runnable posted in
     * requestPermissions.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * On API 30 and up this asks PackageManager for the system's label of the background option;
     * below 30, or when that label is empty, it falls back to permission_background.
     */
    public static String getBackgroundPermissionLabel(Context context) {
        String label = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            label = String.valueOf(context.getPackageManager().getBackgroundPermissionOptionLabel());
        }

        if (TextUtils.isEmpty(label)) {
            label = context.getString(R.string.permission_background);
        }
        return label;
    }


    /**
     * Rationale shown in the dialog. When it is null or empty, requestPermissions builds it and
     * stores it here, so later calls on the same instance reuse that text even for other
     * permissions.
     */
    public String message;

    /**
     * Set to true when requestPermissions starts, and back to false in dismissPopup.
     */
    public boolean requesting;

    public PermissionRequester(String message) {
        this.message = message;
    }

    public PermissionRequester() {
        this(null);
    }

    public PopupWindow popupWindow;

    @Override
    public void onPermissionResult(ArrayList<String> permissions, boolean success, ActionSheetListener callback) {
        // A null callback ends the call; otherwise only success is passed on, and the permission
        // list is not used.
        if (callback == null) {
            return;
        }
        callback.onPermissionResult(success);
    }

    @Override
    public void requestPermissions(Activity activity, ArrayList<String> permissions, ActionSheetListener callback) {
        requesting = true;

        // Only the ungranted permissions feed the rationale labels and DenyClickListener; both
        // launch paths still get the full permissions list.
        ArrayList<String> deniedPermissions = new ArrayList<>(permissions.size());
        for (String permission : permissions) {
            if (!PermissionApi.delegate.isGrantedPermission(activity, permission)) {
                deniedPermissions.add(permission);
            }
        }

        // Each label becomes one line made of the label, the permission_request string and a fixed
        // suffix, so two labels give two lines, and trim drops the last newline. With no labels
        // the message is empty.
        if (TextUtils.isEmpty(message)) {
            StringBuilder tips = new StringBuilder();
            ArrayList<String> permissionsCompat = PermissionLabels.getPermissionLabels(activity, deniedPermissions);
            for (String item : permissionsCompat) {
                tips.append(item)
                        .append(activity.getString(R.string.permission_request))
                        .append("用于 xxx 业务\n");
            }
            message = tips.toString().trim();
        }

        ViewGroup decorView = (ViewGroup) (activity.getWindow().getDecorView());
        // A value of 1 means start the request without the dialog. Orientation 1 is
        // Configuration.ORIENTATION_PORTRAIT, so landscape always gets the dialog.
        int allowBeforeRequest = 0;
        if (activity.getResources().getConfiguration().orientation == 1) {
            allowBeforeRequest = 1;
        }

        // Any special permission for which BindingOrPermissionRequest.isGranted returns false forces the dialog.
        // MANAGE_EXTERNAL_STORAGE below API 30 is the exception.
        for (String permission : permissions) {
            if (PermissionUtils.isSpecialPermission(permission)) {
                if (!BindingOrPermissionRequest.isGranted(activity, permission)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ||
                            !TextUtils.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE, permission)) {
                        allowBeforeRequest = 0;
                        break;
                    }
                }
            }
        }

        // With no such special permission in portrait, the request starts now; PostedRunnable is
        // posted 300 ms later.
        if (allowBeforeRequest != 0) {
            PermissionLauncher.launch(activity, permissions, this, callback);
            mainHandler.postDelayed(new PostedRunnable(this, activity, decorView, 14), 300);
        } else {
            // The dialog cannot be cancelled, so the user must pick: Allow launches with every
            // requested permission, and Deny reports only deniedPermissions to the callback.
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                    .setTitle(R.string.permission_title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.permission_allow, new RequestClickListener(this, activity, permissions, callback))
                    .setNegativeButton(R.string.permission_deny, new DenyClickListener(callback, deniedPermissions));
            AlertDialog dialogInterface = dialog.create();
            dialogInterface.show();
            // The buttons are looked up after show(), because AlertDialog creates them then and
            // getButton returns null before that.
            dialogInterface.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.blue));
            dialogInterface.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getColor(R.color.black_4));
        }
    }

    @Override
    public void showDeniedMessage(Activity activity, ArrayList<String> permissions, boolean doNotAskAgain, ActionSheetListener callback) {
        // The callback hears of the denial first, before any early return below, so it is notified
        // even when the activity is finishing.
        if (callback != null) {
            callback.onPermissionDenied(permissions);
        }

        if (doNotAskAgain) {
            // With doNotAskAgain, a lone ACCESS_MEDIA_LOCATION gets a dedicated toast; every other
            // case stops here if the activity is finishing or destroyed.
            if (permissions.size() == 1 && "android.permission.ACCESS_MEDIA_LOCATION".equals(permissions.get(0))) {
                ToastUtils.showToastRes(R.string.permission_access_media_location_hint_fail);
            } else {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                ArrayList<String> permissionsCompat = PermissionLabels.getPermissionLabels(activity, permissions);
                String message = "";
                // A single background-location or background-sensors permission gets a hint naming
                // the system's background option. Any other set with labels uses the joined-label
                // text, and a set with no known labels uses the by_others string.
                if (!permissionsCompat.isEmpty()) {
                    if (permissions.size() == 1) {
                        String permission = permissions.get(0);
                        String hint = "";
                        if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)) {
                            hint = activity.getString(R.string.permission_tips_location_hint_fail, getBackgroundPermissionLabel(activity));
                        } else if ("android.permission.BODY_SENSORS_BACKGROUND".equals(permission)) {
                            hint = activity.getString(R.string.permission_tips_background_sensors_hint_fail, getBackgroundPermissionLabel(activity));
                        }
                        message = hint;
                    }
                    if (TextUtils.isEmpty(message)) {
                        message = activity.getString(R.string.permission_tips_hints_fail, PermissionLabels.joinLabels(activity, permissionsCompat));
                    }
                } else {
                    message = activity.getString(R.string.permission_tips_hints_fail_by_others);
                }
            }
        } else {
            // Without doNotAskAgain, a single background-location or background-sensors permission
            // is shown as a quick toast naming the background option, and the method returns.
            if (permissions.size() == 1) {
                String permission = permissions.get(0);
                String hint = "";
                String permissionName = getBackgroundPermissionLabel(activity);
                if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)) {
                    hint = activity.getString(R.string.permission_tips_location_hint_fail_quick, permissionName);
                    ToastUtils.showToast(hint);
                    return;
                } else if ("android.permission.BODY_SENSORS_BACKGROUND".equals(permission)) {
                    hint = activity.getString(R.string.permission_tips_background_sensors_hint_fail_quick, permissionName);
                    ToastUtils.showToast(hint);
                    return;
                }
            }

            ArrayList<String> permissionsCompat = PermissionLabels.getPermissionLabels(activity, permissions);
            if (!permissionsCompat.isEmpty()) {
                activity.getString(R.string.permission_tips_hints_fail_quick, PermissionLabels.joinLabels(activity, permissionsCompat));
            } else {
                activity.getString(R.string.permission_tips_hints_fail_by_others_quick);
            }
        }
    }

    @Override
    public void dismissPopup() {
        // Cleared before the popup check, so the flag resets even when popupWindow was never
        // shown.
        requesting = false;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
