// Stand-in for the Douyin open SDK's host-app ability check, under the name the SDK code of this tree
// uses (com.bytedance.sdk.open.aweme.utils.a_2): the host app's target activity must be installed and
// declare, in its meta-data, an ability level at least the one asked for.
package com.bytedance.sdk.open.aweme.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class a_2 {
    /** Meta-data key under which a host-app activity declares its ability level. */
    public static final String KEY_ABILITY = "dysdk_open_ability";

    private a_2() {
    }

    public static boolean b(Context context, int minAbility, String packageName, String className) {
        if (context == null || packageName == null || className == null) {
            return false;
        }
        try {
            ActivityInfo info = context.getPackageManager().getActivityInfo(new ComponentName(packageName, className), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            int ability = metaData != null ? metaData.getInt(KEY_ABILITY, 0) : 0;
            return ability >= minAbility;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
