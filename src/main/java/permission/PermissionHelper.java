/*
 * Copies an array of permission names into a new mutable list in the same order, keeping
 * duplicates; a null array throws NullPointerException.
 */
package permission;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds permission lists.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static ArrayList<String> build(String[] permissions) {
        ArrayList<String> list = new ArrayList<>(permissions.length);
        Collections.addAll(list, permissions);
        return list;
    }
}
