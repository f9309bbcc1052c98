// Stand-in for the Douyin open SDK's share request (Share.Request), under the name the app uses
// (i4.b_2): b is the media to share.
package i4;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.base.MediaContent;

import v3.BaseRequest;

public class b_2 extends BaseRequest {
    public static final int TYPE = 3;

    /** The media to share. */
    public MediaContent b;

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public boolean checkArgs() {
        return b != null && b.checkArgs();
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        if (b != null) {
            b.toBundle(bundle);
        }
    }
}
