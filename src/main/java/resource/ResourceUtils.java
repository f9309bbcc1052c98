/*
 * Wraps ContextCompat.getDrawable, which resolves the drawable against the context's theme; an
 * unknown resource id throws Resources.NotFoundException.
 */
package resource;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Loads drawable resources for the current theme.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
