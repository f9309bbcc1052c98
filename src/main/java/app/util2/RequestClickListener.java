/*
 * Allow-button handler of PermissionRequester's rationale dialog: it closes the dialog and starts
 * the actual request through PermissionLauncher with the same requester and callback.
 */
package app.util2;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import permission.ActionSheetListener;
import permission.PermissionLauncher;

public final class RequestClickListener implements DialogInterface.OnClickListener {
    public final PermissionRequester requester;
    public final Activity activity;
    /**
     * Holds the full requested list, including permissions already granted, unlike the denied-only
     * list given to DenyClickListener.
     */
    public final List<String> permissions;
    public final ActionSheetListener callback;

    public RequestClickListener(PermissionRequester requester, Activity activity, ArrayList<String> permissions, ActionSheetListener callback) {
        this.requester = requester;
        this.activity = activity;
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PermissionLauncher.launch(activity, permissions, requester, callback);
    }
}
