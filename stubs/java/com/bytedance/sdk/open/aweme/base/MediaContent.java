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
}
