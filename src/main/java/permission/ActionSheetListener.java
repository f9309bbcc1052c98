package permission;

import java.util.List;

/**
 * Result of a permission request: whether all were granted, and which were denied.
 */
public interface ActionSheetListener {

    void onPermissionResult(boolean allGranted);

    void onPermissionDenied(List<String> permissions);
}
