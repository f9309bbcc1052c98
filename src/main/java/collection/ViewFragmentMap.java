package collection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Collection;
import java.util.HashMap;

/**
 * Map from a fragment's root view to its fragment, used to find the fragment that hosts a view.
 */
public final class ViewFragmentMap extends HashMap<View, Fragment> {
    /** One map reused by main-thread lookups; callers clear it before and after use. */
    public static final ViewFragmentMap shared = new ViewFragmentMap();

    /** Unwraps context wrappers until an Activity is found; null when there is none. */
    public static Activity findActivity(Context context) {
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

    /** Puts every fragment that has a view, and its child fragments, into the map by view. */
    public static void collect(Collection<Fragment> fragments, ViewFragmentMap map) {
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment == null || fragment.getView() == null) {
                continue;
            }
            map.put(fragment.getView(), fragment);
            collect(fragment.getChildFragmentManager().getFragments(), map);
        }
    }
}
