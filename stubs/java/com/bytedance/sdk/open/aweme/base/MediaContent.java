// Stand-in for the Douyin open SDK's MediaContent (com.bytedance.sdk.open.aweme.base): the media of a
// share request.
package com.bytedance.sdk.open.aweme.base;

import android.os.Bundle;

public class MediaContent {
    public MediaObject mMediaObject;

    public boolean checkArgs() {
        return mMediaObject != null && mMediaObject.checkArgs();
    }

    public void toBundle(Bundle bundle) {
        if (mMediaObject != null) {
            mMediaObject.serialize(bundle);
        }
    }

    /** The media written by toBundle, or null. */
    public static MediaContent fromBundle(Bundle bundle) {
        String kind = bundle.getString(MediaObject.KEY_KIND);
        MediaObject object;
        if ("video".equals(kind)) {
            object = new VideoObject();
        } else if ("image".equals(kind)) {
            object = new ImageObject();
        } else {
            return null;
        }
        object.unserialize(bundle);
        MediaContent content = new MediaContent();
        content.mMediaObject = object;
        return content;
    }
}
