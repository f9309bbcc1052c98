/*
 * Holds a shared static list of activities; finishOthers finishes each listed activity that is not
 * already finishing and whose exact runtime class differs from the given class.
 */
package app.util2;

import android.app.Activity;

import java.util.ArrayList;

public final class ActivityStack {

    /**
     * 活动容器列表
     */
    public static final ArrayList activities = new ArrayList<>();

    /**
     * 关闭除指定类外的其他活动
     */
    public static void finishOthers(Class clazz) {
        for (Object obj : activities) {
            Activity activity = (Activity) obj;
            if (!activity.isFinishing() && activity.getClass() != clazz) {
                activity.finish();
            }
        }
    }
}
