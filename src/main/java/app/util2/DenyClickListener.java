/*
 * Deny-button handler of PermissionRequester's rationale dialog: it closes the dialog and, when a
 * callback exists, reports the ungranted permissions to it.
 */
package app.util2;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import permission.ActionSheetListener;

public final class DenyClickListener implements DialogInterface.OnClickListener {
    public final ActionSheetListener callback;
    /**
     * Only the permissions found ungranted when the dialog was built, not the full requested list.
     */
    public final List<String> deniedPermissions;

    public DenyClickListener(ActionSheetListener callback, ArrayList<String> deniedPermissions) {
        this.callback = callback;
        this.deniedPermissions = deniedPermissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (callback != null) {
            callback.onPermissionDenied(deniedPermissions);
        }
    }
}
