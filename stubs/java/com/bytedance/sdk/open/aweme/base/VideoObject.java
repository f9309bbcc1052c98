// Stand-in for the Douyin open SDK's VideoObject (com.bytedance.sdk.open.aweme.base): local video file
// paths to share.
package com.bytedance.sdk.open.aweme.base;

import android.os.Bundle;

import java.util.ArrayList;

public class VideoObject extends MediaObject {
    public static final String KEY_PATHS = "_bytedance_params_video_paths";

    public ArrayList<String> mVideoPaths;

    @Override
    public String kind() {
        return "video";
    }

    @Override
    public boolean checkArgs() {
        return hasPaths(mVideoPaths);
    }

    @Override
    public void serialize(Bundle bundle) {
        bundle.putString(KEY_KIND, kind());
        bundle.putStringArrayList(KEY_PATHS, mVideoPaths);
    }
}
