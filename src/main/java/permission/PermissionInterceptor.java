package permission;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Steps of a permission request that a screen can take over: asking (e.g. after a rationale),
 * reporting grants, reporting denials, and closing whatever it showed.
 */
public interface PermissionInterceptor {

    void requestPermissions(Activity activity, ArrayList<String> permissions, ActionSheetListener callback);

    void onPermissionResult(ArrayList<String> permissions, boolean allGranted, ActionSheetListener callback);

    void showDeniedMessage(Activity activity, ArrayList<String> permissions, boolean doNotAskAgain, ActionSheetListener callback);

    void dismissPopup();
}
