// Stand-in for the Douyin open SDK's media object base (com.bytedance.sdk.open.aweme.base): a piece of
// media a share request carries, written to the request's bundle.
package com.bytedance.sdk.open.aweme.base;

import android.os.Bundle;

public abstract class MediaObject {
    /** Key of the media kind in a bundle. */
    public static final String KEY_KIND = "_bytedance_params_media_kind";

    /** The media kind written to the bundle. */
    public abstract String kind();

    /** True when the object can be shared. */
    public abstract boolean checkArgs();

    public abstract void serialize(Bundle bundle);

    /** True when the list holds at least one path and no blank one. */
    static boolean hasPaths(java.util.List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return false;
        }
        for (String path : paths) {
            if (path == null || path.trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
