// Stand-in for the Douyin open SDK's ImageObject (com.bytedance.sdk.open.aweme.base): local image file
// paths to share.
package com.bytedance.sdk.open.aweme.base;

import android.os.Bundle;

import java.util.ArrayList;

public class ImageObject extends MediaObject {
    public static final String KEY_PATHS = "_bytedance_params_image_paths";

    public ArrayList<String> mImagePaths;

    @Override
    public String kind() {
        return "image";
    }

    @Override
    public boolean checkArgs() {
        return hasPaths(mImagePaths);
    }

    @Override
    public void serialize(Bundle bundle) {
        bundle.putString(KEY_KIND, kind());
        bundle.putStringArrayList(KEY_PATHS, mImagePaths);
    }
}
