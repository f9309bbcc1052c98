/*
 * Runs a permission request through a headless RequestFragment added to the activity's support
 * fragment manager. On its first resume the fragment opens one settings page for the settings-page
 * permissions still off. When that page returns, or cannot open, it asks for the remaining runtime
 * permissions. It then removes itself and calls finish, which checks every requested permission
 * again and reports the result. An activity that is not a FragmentActivity, or is finishing or
 * destroyed, is never asked anything and is reported on at once.
 */
package permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the user for permissions through a hidden fragment of the activity: settings-page
 * permissions first (one settings page), then the runtime ones in one system dialog. Grants go to
 * the interceptor's onPermissionResult, denials to its showDeniedMessage; without an interceptor
 * the callback hears them directly.
 */
public final class PermissionLauncher {

    /**
     * One code serves both the settings page and the dialog; onActivityResult and
     * onRequestPermissionsResult each act only on it.
     */
    public static final int REQUEST_CODE = 1025;

    private PermissionLauncher() {
    }

    public static void launch(Activity activity, List<String> permissions, PermissionInterceptor interceptor,
                              ActionSheetListener callback) {
        // The request keeps its own copy, so later changes to the caller's list do not reach the
        // fragment.
        ArrayList<String> requested = new ArrayList<>(permissions);
        // No fragment can be added here, so the permissions' current state is reported straight
        // away.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing() || activity.isDestroyed()) {
            finish(activity, requested, interceptor, callback);
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = requested;
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        // commitAllowingStateLoss lets the add go through even after the activity saved its state;
        // the work starts in the fragment's onResume.
        manager.beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
    }

    /**
     * Reports the current state of each permission: granted ones, then denied ones.
     */
    static void finish(Activity activity, ArrayList<String> permissions, PermissionInterceptor interceptor,
                       ActionSheetListener callback) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionApi.delegate.isGrantedPermission(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        boolean allGranted = denied.isEmpty();
        // The grant report is skipped only when nothing was granted and something was denied. For
        // example, CAMERA granted and SYSTEM_ALERT_WINDOW denied gives onPermissionResult with
        // [CAMERA] and false, then the denial report. An empty list counts as all granted.
        if (!granted.isEmpty() || allGranted) {
            if (interceptor != null) {
                interceptor.onPermissionResult(granted, allGranted, callback);
            } else if (callback != null) {
                callback.onPermissionResult(allGranted);
            }
        }
        if (!denied.isEmpty()) {
            // "Don't ask again": a runtime permission the system will no longer ask for, or a
            // settings-page permission that was left off.
            boolean doNotAskAgain = false;
            // One matching permission is enough to set the flag, so the loop stops at the first.
            for (String permission : denied) {
                if (PermissionUtils.isSpecialPermission(permission)
                        || !activity.shouldShowRequestPermissionRationale(permission)) {
                    doNotAskAgain = true;
                    break;
                }
            }
            if (interceptor != null) {
                interceptor.showDeniedMessage(activity, denied, doNotAskAgain, callback);
            } else if (callback != null) {
                callback.onPermissionDenied(denied);
            }
        }
        // dismissPopup runs on every finish call, after both reports, even when nothing was
        // denied.
        if (interceptor != null) {
            interceptor.dismissPopup();
        }
    }

    /**
     * Headless fragment that runs one request and removes itself.
     */
    public static final class RequestFragment extends Fragment {
        static final String TAG = "PermissionLauncher";

        /**
         * Set by launch before the fragment is added; if it is null, the fragment was re-created
         * without a request.
         */
        ArrayList<String> permissions;
        PermissionInterceptor interceptor;
        ActionSheetListener callback;
        private boolean started;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Re-created by the system without its request: nothing to do.
            if (permissions == null) {
                remove();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            // onResume fires again when the settings page or the dialog closes; started keeps the
            // request from starting over.
            if (started || permissions == null) {
                return;
            }
            started = true;
            ArrayList<String> special = new ArrayList<>();
            for (String permission : permissions) {
                // Only settings-page permissions still off go to the page; if all are on, the code
                // goes straight to requestRuntime.
                if (PermissionUtils.isSpecialPermission(permission)
                        && !PermissionApi.delegate.isGrantedPermission(requireContext(), permission)) {
                    special.add(permission);
                }
            }
            if (!special.isEmpty()) {
                Intent intent = IntentBuilder.build(requireContext(), special);
                try {
                    // Returning here waits for onActivityResult, which carries the request on to
                    // the runtime permissions.
                    startActivityForResult(intent, REQUEST_CODE);
                    return;
                } catch (RuntimeException e) {
                    // No settings page to open: fall through to the runtime ones.
                }
            }
            requestRuntime();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE) {
                // The result code is ignored, because finish reads each permission's state again.
                requestRuntime();
            }
        }

        private void requestRuntime() {
            ArrayList<String> runtime = new ArrayList<>();
            for (String permission : permissions) {
                if (!PermissionUtils.isSpecialPermission(permission)
                        && !PermissionApi.delegate.isGrantedPermission(requireContext(), permission)) {
                    runtime.add(permission);
                }
            }
            // When every runtime permission is already granted, no dialog is shown and the request
            // ends at once.
            if (runtime.isEmpty()) {
                done();
                return;
            }
            requestPermissions(runtime.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            super.onRequestPermissionsResult(requestCode, names, results);
            if (requestCode == REQUEST_CODE) {
                // The names and results arrays go unused; finish queries each permission again.
                done();
            }
        }

        private void done() {
            Activity activity = getActivity();
            ArrayList<String> requested = permissions;
            // Clearing the field first makes any second done call a no-op; the request continues
            // through the local copy.
            permissions = null;
            remove();
            // If the fragment is already detached there is no activity to report to, so nothing is
            // reported.
            if (activity != null && requested != null) {
                finish(activity, requested, interceptor, callback);
            }
        }

        private void remove() {
            // A fragment that was never added to a manager gets no remove transaction.
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
