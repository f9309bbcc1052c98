package androidx.emoji2.text;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

import permission.ActionSheetListener;
import permission.PermissionApi;
import permission.PermissionInterceptor;
import permission.PermissionLauncher;

/**
 * Two jobs of the app under one name: a screen's view holder (root + three views, by kind) and the permission request builder.
 */
public final class BindingOrPermissionRequest {
    /** Binding kind (5 language, 6 plain web, 7 service search, 8 WeChat login); -1 for a permission request. */
    public final int kind;
    /** Binding: the root view. Request: the context the request is made from. */
    public final Object rootOrContext;
    /** Binding: the views in constructor order. */
    public Object c;
    /** Binding: second view. Request: the PermissionInterceptor that shows the rationale (may stay null). */
    public Object d;
    public Object e;
    /** Request: the permissions asked for, in order, without duplicates. */
    private final ArrayList<String> permissions = new ArrayList<>();

    public BindingOrPermissionRequest(View root, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.rootOrContext = root;
        this.c = first;
        this.d = second;
        this.e = third;
    }

    public BindingOrPermissionRequest(Context context) {
        this.kind = -1;
        this.rootOrContext = context;
    }

    /** The binding's root view. */
    public View root() {
        return (View) rootOrContext;
    }

    /** Whether every permission is granted. */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!PermissionApi.delegate.isGrantedPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Adds one permission to the request. */
    public BindingOrPermissionRequest addPermission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    /** Adds several permissions to the request. */
    public BindingOrPermissionRequest addPermissions(String... permissions) {
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, permissions);
        for (String permission : list) {
            addPermission(permission);
        }
        return this;
    }

    /**
     * Runs the request: when all are granted the result goes straight to the callback (through the
     * interceptor if set); otherwise the interceptor, or the launcher, asks the user.
     */
    public void start(ActionSheetListener callback) {
        Context context = (Context) rootOrContext;
        ArrayList<String> requested = new ArrayList<>(permissions);
        PermissionInterceptor interceptor = (PermissionInterceptor) d;
        if (isGranted(context, requested.toArray(new String[0]))) {
            if (interceptor != null) {
                interceptor.onPermissionResult(requested, true, callback);
            } else if (callback != null) {
                callback.onPermissionResult(true);
            }
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (interceptor != null) {
            interceptor.requestPermissions(activity, requested, callback);
        } else {
            PermissionLauncher.launch(activity, requested, null, callback);
        }
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
